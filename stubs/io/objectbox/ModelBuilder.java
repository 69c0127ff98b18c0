/* Stand-in for ObjectBox 1.x (io.objectbox): builds the model bytes MyObjectBox hands to the store.
   The bytes are the calls written out as text lines; the in-memory store does not read them. */
package io.objectbox;

import java.nio.charset.Charset;

public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    private void add(String line) {
        model.append(line).append('\n');
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        add("lastEntityId " + id + " " + uid);
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        add("lastIndexId " + id + " " + uid);
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        add("lastRelationId " + id + " " + uid);
        return this;
    }

    public EntityBuilder entity(String name) {
        add("entity " + name);
        return new EntityBuilder();
    }

    public byte[] build() {
        return model.toString().getBytes(Charset.forName("UTF-8"));
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            add(" id " + id + " " + uid);
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            add(" lastPropertyId " + id + " " + uid);
            return this;
        }

        public EntityBuilder flags(int flags) {
            add(" flags " + flags);
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            add(" property " + name + " " + type);
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            add("entityDone");
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            add("  id " + id + " " + uid);
            return this;
        }

        public PropertyBuilder flags(int flags) {
            add("  flags " + flags);
            return this;
        }
    }
}
