/* Stand-in for ObjectBox 1.x (io.objectbox): the entities of one class in a BoxStore, kept in memory as
   rows (property id -> value) by id. put goes through the entity's generated Cursor; reading back makes
   the entity with its no-arg constructor and sets its fields named as the properties (a Date property
   is stored as epoch millis). */
package io.objectbox;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;

public class Box<T> {
    // cursor handle -> Box, for Cursor.collect313311
    private static final Map<Long, Box<?>> OPEN = new HashMap<>();
    private static long lastHandle;

    private final BoxStore store;
    private final EntityInfo<T> info;
    private final long handle;
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
        synchronized (OPEN) {
            handle = ++lastHandle;
            OPEN.put(handle, this);
        }
    }

    static Box<?> forCursor(long handle) {
        synchronized (OPEN) {
            return OPEN.get(handle);
        }
    }

    /** Called by collect313311 while put holds this Box's lock. */
    long putRow(long id, Map<Integer, Object> row) {
        if (id == 0) {
            id = ++lastId;
        } else {
            lastId = Math.max(lastId, id);
        }
        rows.put(id, row);
        return id;
    }

    /** Stores the entity (a new one when its id is 0), sets its id and returns it. */
    public synchronized long put(T entity) {
        return info.getCursorFactory().createCursor(new Transaction(), handle, store).put(entity);
    }

    public synchronized void removeAll() {
        rows.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** For Query: all entities by the property's value, largest first (equal values: last put first). */
    @Internal
    public synchronized List<T> getAllOrderedDesc(final Property property) {
        List<Map.Entry<Long, Map<Integer, Object>>> sorted = new ArrayList<>(rows.entrySet());
        Collections.sort(sorted, new Comparator<Map.Entry<Long, Map<Integer, Object>>>() {
            @SuppressWarnings("unchecked")
            @Override
            public int compare(Map.Entry<Long, Map<Integer, Object>> a, Map.Entry<Long, Map<Integer, Object>> b) {
                Comparable<Object> va = (Comparable<Object>) value(property, a.getKey(), a.getValue());
                Object vb = value(property, b.getKey(), b.getValue());
                if (va == null || vb == null) {
                    return va == null ? (vb == null ? 0 : -1) : 1;
                }
                return va.compareTo(vb);
            }
        });
        Collections.reverse(sorted);
        List<T> found = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : sorted) {
            found.add(read(row.getKey(), row.getValue()));
        }
        return found;
    }

    private Object value(Property property, long id, Map<Integer, Object> row) {
        return property.id == info.getIdProperty().id ? id : row.get(property.id);
    }

    private T read(long id, Map<Integer, Object> row) {
        try {
            Class<T> entityClass = info.getEntityClass();
            T entity = entityClass.getDeclaredConstructor().newInstance();
            for (Property property : info.getAllProperties()) {
                Object value = value(property, id, row);
                if (value == null) {
                    continue;
                }
                if (property.type == Date.class) {
                    value = new Date((Long) value);
                }
                Field field = entityClass.getDeclaredField(property.name);
                field.setAccessible(true);
                field.set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + info.getEntityName() + " " + id, e);
        }
    }
}
