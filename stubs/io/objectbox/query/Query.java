/* Stand-in for ObjectBox 1.x (io.objectbox.query): finds all entities of the Box, in the builder's order. */
package io.objectbox.query;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.Property;

public class Query<T> {
    private final Box<T> box;
    private final Property orderDesc;

    Query(Box<T> box, Property orderDesc) {
        this.box = box;
        this.orderDesc = orderDesc;
    }

    public List<T> find() {
        return box.getAllOrderedDesc(orderDesc);
    }
}
