/* Stand-in for ObjectBox 1.x (io.objectbox): one property of an entity, as the generated Entity_ class
   declares it. The Box reads and writes the entity's field called `name`. */
package io.objectbox;

public class Property {
    public final int id;
    public final Class<?> type;
    public final String name;

    public Property(int ordinal, int id, Class<?> type, String name) {
        this(ordinal, id, type, name, false, name);
    }

    public Property(int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.id = id;
        this.type = type;
        this.name = name;
    }
}
