/*
 * Builds the ObjectBox store setup: builder() wraps the serialized model from getModel() in a
 * BoxStoreBuilder and registers the SearchEntity_ metadata. Callers then add options and build the
 * store from it.
 */
package cn.com.dordanor.restaurant.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(SearchEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(1, 8756744449650143284L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchEntity");
        entityBuilder.id(1, 8756744449650143284L).lastPropertyId(3, 6448082965602586108L);
        entityBuilder.flags(1);
        // Property ids 1 to 3 here match the ids declared in SearchEntity_ and the last property
        // id of 3.
        entityBuilder.property("id", 6).id(1, 6883878487387921755L).flags(5);
        entityBuilder.property("searchContent", 9).id(2, 270752350401482502L);
        entityBuilder.property("date", 10).id(3, 6448082965602586108L);
        entityBuilder.entityDone();
        return modelBuilder.build();
    }
}
