/*
 * Moves a DangerousAddress between Java and the native store through ObjectBox. put reads each
 * property from the entity and pairs it with its property id from DangerousAddress_. It then sends
 * them in two collect calls on the native cursor handle: the first opens the record and the second
 * finishes it and returns the stored id. Nullable properties that are null are sent with id 0.
 * Cursors are built through the nested Factory, which DangerousAddress_ exposes as its cursor
 * factory.
 */
package com.gyf.cactus.core.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor for {@link DangerousAddress} entities.
 */
public final class DangerousAddressCursor extends Cursor<DangerousAddress> {
    /**
     * Shared with DangerousAddress_, whose getter reads the id from the entity; getId below
     * delegates to it.
     */
    public static final DangerousAddress_.DangerousAddressIdGetter idGetter = DangerousAddress_.__ID_GETTER;

    /**
     * These are property ids, not ordinals. For example, address is declared in DangerousAddress_
     * with ordinal 2 and id 3, so __ID_address is 3. The locals in put are named after these ids,
     * such as __id3 for address.
     */
    public static final int __ID_journeyId = DangerousAddress_.journeyId.id;
    public static final int __ID_address = DangerousAddress_.address.id;
    public static final int __ID_angle = DangerousAddress_.angle.id;
    public static final int __ID_latitude = DangerousAddress_.latitude.id;
    public static final int __ID_longitude = DangerousAddress_.longitude.id;
    public static final int __ID_dangerousBehavior = DangerousAddress_.dangerousBehavior.id;
    public static final int __ID_speed = DangerousAddress_.speed.id;
    public static final int __ID_happenTime = DangerousAddress_.happenTime.id;
    public static final int __ID_limitSpeed = DangerousAddress_.limitSpeed.id;
    public static final int __ID_callTime = DangerousAddress_.callTime.id;
    public static final int __ID_gravityValue = DangerousAddress_.gravityValue.id;
    public static final int __ID_happenTimeEnd = DangerousAddress_.happenTimeEnd.id;
    public static final int __ID_lngEnd = DangerousAddress_.lngEnd.id;
    public static final int __ID_latEnd = DangerousAddress_.latEnd.id;
    public static final int __ID_speedType = DangerousAddress_.speedType.id;
    public static final int __ID_speedTime = DangerousAddress_.speedTime.id;

    @Override
    public long getId(DangerousAddress entity) {
        return idGetter.getId(entity);
    }

    /**
     * Writes the entity in two native collect calls; a null property is passed with property id 0.
     */
    @Override
    public long put(DangerousAddress entity) {
        // Each nullable getter is read once into a local, so the null test and the value passed
        // later come from the same read.
        String address = entity.getAddress();
        int __id3 = address != null ? __ID_address : 0;
        String happenTime = entity.getHappenTime();
        int __id9 = happenTime != null ? __ID_happenTime : 0;
        String happenTimeEnd = entity.getHappenTimeEnd();
        int __id13 = happenTimeEnd != null ? __ID_happenTimeEnd : 0;
        Long journeyId = entity.getJourneyId();
        int __id2 = journeyId != null ? __ID_journeyId : 0;
        Long callTime = entity.getCallTime();
        int __id11 = callTime != null ? __ID_callTime : 0;
        Integer dangerousBehavior = entity.getDangerousBehavior();
        int __id7 = dangerousBehavior != null ? __ID_dangerousBehavior : 0;
        Integer speedType = entity.getSpeedType();
        int __id16 = speedType != null ? __ID_speedType : 0;
        Integer speedTime = entity.getSpeedTime();
        int __id17 = speedTime != null ? __ID_speedTime : 0;
        Float angle = entity.getAngle();
        int __id4 = angle != null ? __ID_angle : 0;
        Double latitude = entity.getLatitude();
        int __id5 = latitude != null ? __ID_latitude : 0;

        // The first call uses key 0 and flag 1 to start the record without an id. The pairs 0,
        // null and 0, 0 fill slots that no property uses. The guard "__idN != 0 ? value : 0"
        // unboxes a wrapper only when it is non-null; unboxing a null Long or Float here would
        // throw NullPointerException.
        collect313311(this.cursor, 0, 1,
                __id3, address, __id9, happenTime, __id13, happenTimeEnd,
                0, null,
                __id2, __id2 != 0 ? journeyId : 0,
                __id11, __id11 != 0 ? callTime : 0,
                __id7, __id7 != 0 ? dangerousBehavior : 0,
                __id16, __id16 != 0 ? speedType : 0,
                __id17, __id17 != 0 ? speedTime : 0,
                0, 0,
                __id4, __id4 != 0 ? angle : 0,
                __id5, __id5 != 0 ? latitude : 0);

        Float speed = entity.getSpeed();
        int __id8 = speed != null ? __ID_speed : 0;
        Float limitSpeed = entity.getLimitSpeed();
        int __id10 = limitSpeed != null ? __ID_limitSpeed : 0;
        Float gravityValue = entity.getGravityValue();
        int __id12 = gravityValue != null ? __ID_gravityValue : 0;
        Double longitude = entity.getLongitude();
        int __id6 = longitude != null ? __ID_longitude : 0;
        Double lngEnd = entity.getLngEnd();
        int __id14 = lngEnd != null ? __ID_lngEnd : 0;
        Double latEnd = entity.getLatEnd();
        int __id15 = latEnd != null ? __ID_latEnd : 0;

        // The second call passes the entity's current id and flag 2 to complete the record, and
        // its leading zero pairs fill unused slots. The value it returns is the id the record was
        // stored under.
        long id = collect002033(this.cursor, entity.getId(), 2,
                0, 0, 0, 0,
                __id8, __id8 != 0 ? speed : 0,
                __id10, __id10 != 0 ? limitSpeed : 0,
                __id12, __id12 != 0 ? gravityValue : 0,
                __id6, __id6 != 0 ? longitude : 0,
                __id14, __id14 != 0 ? lngEnd : 0,
                __id15, __id15 != 0 ? latEnd : 0);

        // Writing the returned id back means the caller's object carries the same id that put
        // returns.
        entity.setId(id);
        return id;
    }

    /**
     * Takes the transaction and native cursor handle as given, while DangerousAddress_.__INSTANCE
     * supplies the entity metadata.
     */
    public DangerousAddressCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        super(tx, cursorHandle, DangerousAddress_.__INSTANCE, boxStoreForEntities);
    }

    @Internal
    public static final class Factory implements CursorFactory<DangerousAddress> {
        /**
         * The store reaches this through DangerousAddress_.__CURSOR_FACTORY when it needs a cursor
         * for this entity inside a transaction.
         */
        @Override
        public Cursor<DangerousAddress> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DangerousAddressCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
