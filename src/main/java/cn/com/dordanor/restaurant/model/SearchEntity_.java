/*
 * Describes SearchEntity to ObjectBox: three Property constants, the id property, the entity
 * class, its names and entity id, a cursor factory and an id getter, all exposed through the
 * EntityInfo methods. MyObjectBox registers __INSTANCE with the store builder. SearchEntityCursor
 * reads the property ids and the id getter from here.
 */
package cn.com.dordanor.restaurant.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "SearchEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SearchEntity_ implements EntityInfo<SearchEntity> {

    /**
     * The first two numbers are the property's position in __ALL_PROPERTIES and its id (1 to 3,
     * matching MyObjectBox); only this one is flagged true as the id property.
     */
    public static final Property id = new Property(0, 1, long.class, "id", true, "id");

    public static final Property searchContent = new Property(1, 2, String.class, "searchContent");

    public static final Property date = new Property(2, 3, Date.class, "date");

    /**
     * The order must follow each property's first constructor argument: 0, 1, 2.
     */
    @SuppressWarnings("unchecked") public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            searchContent,
            date
    };

    public static final Property __ID_PROPERTY = id;

    public static final SearchEntity_ __INSTANCE = new SearchEntity_();

    public static final Class<SearchEntity> __ENTITY_CLASS = SearchEntity.class;

    public static final CursorFactory<SearchEntity> __CURSOR_FACTORY = new SearchEntityCursor.Factory();

    @Internal
    static final SearchEntityIdGetter __ID_GETTER = new SearchEntityIdGetter();

    @Override
    public Class<SearchEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<SearchEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<SearchEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class SearchEntityIdGetter implements IdGetter<SearchEntity> {


        @Override
        public long getId(SearchEntity object) {
            return object.getId();
        }

    }

    /**
     * These are compile-time constants, so the getters above can use them even though they are
     * declared last.
     */
    public static final String __DB_NAME = "SearchEntity";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "SearchEntity";
}
