/* Stand-in for ObjectBox 1.x (io.objectbox): base of the generated Entity Cursor. Its put hands the
   property values to collect313311, which stores them as one row of the Box behind the cursor handle. */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public abstract class Cursor<T> {
    protected final long cursor;

    protected Cursor(Transaction tx, long cursor, EntityInfo entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * Stores the values whose property id is not 0 (by property id) under keyIfComplete, or under the
     * next id when it is 0, and returns that id. Slots: 4 String, 3 long, 3 int, 1 float, 1 double.
     */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1,
                                        int idDouble1, double valueDouble1) {
        Map<Integer, Object> row = new HashMap<>();
        add(row, idStr1, valueStr1);
        add(row, idStr2, valueStr2);
        add(row, idStr3, valueStr3);
        add(row, idStr4, valueStr4);
        add(row, idLong1, valueLong1);
        add(row, idLong2, valueLong2);
        add(row, idLong3, valueLong3);
        add(row, idInt1, valueInt1);
        add(row, idInt2, valueInt2);
        add(row, idInt3, valueInt3);
        add(row, idFloat1, valueFloat1);
        add(row, idDouble1, valueDouble1);
        return Box.forCursor(cursor).putRow(keyIfComplete, row);
    }

    private static void add(Map<Integer, Object> row, int propertyId, Object value) {
        if (propertyId != 0) {
            row.put(propertyId, value);
        }
    }
}
