/* Stand-in for ObjectBox 1.x (io.objectbox): what the generated Entity_ class tells about its entity. */
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    Class<T> getEntityClass();

    String getEntityName();

    int getEntityId();

    Property[] getAllProperties();

    IdGetter<T> getIdGetter();

    Property getIdProperty();

    CursorFactory<T> getCursorFactory();

    String getDbName();
}
