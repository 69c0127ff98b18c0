/* Stand-in for ObjectBox 1.x (io.objectbox): reads an entity's id. */
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
