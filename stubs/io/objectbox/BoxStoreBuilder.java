/* Stand-in for ObjectBox 1.x (io.objectbox): collects the entities MyObjectBox registers and builds an
   in-memory BoxStore (no native library, no files). The model bytes are not needed for that. */
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    private final List<EntityInfo<?>> entities = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(entities);
    }
}
