// Stands in for ObjectBox (io.objectbox): its native library has no linux arm64 build.
package io.objectbox;

import java.util.List;

/**
 * Base of the generated cursors. Their put() hands the values to the collect calls and writes back the id
 * that the last call (flag 2) returns. The in-memory store keeps the entity object itself, so the values
 * are not copied; the cursor handle given by {@link Box#put} is the id a new object gets.
 */
public abstract class Cursor<T> {
    protected final long cursor;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.cursor = cursor;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /** The stored id: the entity's own when nonzero, else the new id carried by the cursor handle. */
    private static long storedId(long cursor, long keyIfComplete) {
        return keyIfComplete != 0 ? keyIfComplete : cursor;
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes, byte[] valueBytes,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat, float valueFloat, int idDouble, double valueDouble) {
        return storedId(cursor, keyIfComplete);
    }

    protected static long collect002033(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idFloat1, float valueFloat1, int idFloat2, float valueFloat2,
                                        int idFloat3, float valueFloat3, int idDouble1, double valueDouble1,
                                        int idDouble2, double valueDouble2, int idDouble3, double valueDouble3) {
        return storedId(cursor, keyIfComplete);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return storedId(cursor, keyIfComplete);
    }

    protected static long collectStringList(long cursor, long keyIfComplete, int flags, int id, List<String> list) {
        return storedId(cursor, keyIfComplete);
    }

    /** A plain list (not a ToMany) stays with the entity object, so there is nothing to apply. */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> list, Class<TARGET> targetClass) {
    }
}
