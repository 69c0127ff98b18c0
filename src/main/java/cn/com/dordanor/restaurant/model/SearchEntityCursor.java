/*
 * ObjectBox cursor for SearchEntity. The Factory creates one per transaction and native cursor
 * handle. getId reads an entity's id through the shared getter from SearchEntity_. put sends
 * searchContent and date in a single collect call, then stores the returned id on the entity.
 */
package cn.com.dordanor.restaurant.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class SearchEntityCursor extends Cursor<SearchEntity> {
    private final static SearchEntity_.SearchEntityIdGetter ID_GETTER = SearchEntity_.__ID_GETTER;


    /**
     * Property ids are cached from SearchEntity_, so put passes them without a lookup on each
     * call.
     */
    private final static int __ID_searchContent = SearchEntity_.searchContent.id;
    private final static int __ID_date = SearchEntity_.date.id;
    public SearchEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchEntity_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<SearchEntity> {
        @Override
        public Cursor<SearchEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchEntityCursor(tx, cursor, boxStore);
        }
    }



    @Override
    public final long getId(SearchEntity entity) {
        return ID_GETTER.getId(entity);
    }
    @Override
    public final long put(SearchEntity entity) {
        String searchContent = entity.getSearchContent();
        // A null field is sent with property id 0, so that slot carries no property; e.g. a null
        // searchContent passes 0 with a null string.
        int __id2 = searchContent != null ? __ID_searchContent : 0;

        Date date = entity.getDate();
        int __id3 = date != null ? __ID_date : 0;
        // 3 is the put flags, first and complete (1 | 2): every property goes in this one call. The
        // date is passed as epoch milliseconds.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, searchContent , 0, null, 0, null,
                0, null, __id3, __id3 == 0 ? 0 : date.getTime(),
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0,
                0, 0);

        // The returned id is written back, so the entity holds the id it was stored under.
        entity.setId(__assignedId);
        return __assignedId;
    }

}
