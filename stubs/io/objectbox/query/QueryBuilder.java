/* Stand-in for ObjectBox 1.x (io.objectbox.query): only ordering by one property, descending. */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {
    private final Box<T> box;
    private Property orderDesc;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> orderDesc(Property property) {
        orderDesc = property;
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, orderDesc);
    }
}
