/*
 * Describes the DangerousAddress entity to ObjectBox: its database name, entity id 4, and each
 * stored property with its ordinal, property id and Java type. It also marks which property is the
 * id, says how to read an entity's id, and names the factory that builds DangerousAddressCursor.
 * The EntityInfo getters return these static constants unchanged. DangerousAddressCursor reads its
 * property ids and id getter from here, so renumbering a property changes what put writes.
 */
package com.gyf.cactus.core.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DangerousAddress". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DangerousAddress_ implements EntityInfo<DangerousAddress> {

    public static final Class<DangerousAddress> __ENTITY_CLASS = DangerousAddress.class;

    public static final String __DB_NAME = "DangerousAddress";

    /**
     * Each call to createCursor on this single factory yields a new DangerousAddressCursor.
     */
    public static final CursorFactory<DangerousAddress> __CURSOR_FACTORY = new DangerousAddressCursor.Factory();

    @Internal
    static final DangerousAddressIdGetter __ID_GETTER = new DangerousAddressIdGetter();

    /**
     * Must be initialized before the Property fields below, since each passes __INSTANCE to its
     * constructor. Static fields run in declaration order, so moving this line down would hand
     * them null.
     */
    public final static DangerousAddress_ __INSTANCE = new DangerousAddress_();

    /**
     * The arguments are entity info, ordinal, property id, Java type and name, and the trailing
     * true and "id" mark this long as the id property. Every property id here is its ordinal plus
     * one, for example journeyId is ordinal 1 and id 2.
     */
    public final static Property<DangerousAddress> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DangerousAddress> journeyId = new Property<>(__INSTANCE, 1, 2, Long.class, "journeyId");

    public final static Property<DangerousAddress> address = new Property<>(__INSTANCE, 2, 3, String.class, "address");

    public final static Property<DangerousAddress> angle = new Property<>(__INSTANCE, 3, 4, Float.class, "angle");

    public final static Property<DangerousAddress> latitude = new Property<>(__INSTANCE, 4, 5, Double.class, "latitude");

    public final static Property<DangerousAddress> longitude = new Property<>(__INSTANCE, 5, 6, Double.class, "longitude");

    public final static Property<DangerousAddress> dangerousBehavior = new Property<>(__INSTANCE, 6, 7, Integer.class, "dangerousBehavior");

    public final static Property<DangerousAddress> speed = new Property<>(__INSTANCE, 7, 8, Float.class, "speed");

    public final static Property<DangerousAddress> happenTime = new Property<>(__INSTANCE, 8, 9, String.class, "happenTime");

    public final static Property<DangerousAddress> limitSpeed = new Property<>(__INSTANCE, 9, 10, Float.class, "limitSpeed");

    public final static Property<DangerousAddress> callTime = new Property<>(__INSTANCE, 10, 11, Long.class, "callTime");

    public final static Property<DangerousAddress> gravityValue = new Property<>(__INSTANCE, 11, 12, Float.class, "gravityValue");

    public final static Property<DangerousAddress> happenTimeEnd = new Property<>(__INSTANCE, 12, 13, String.class, "happenTimeEnd");

    public final static Property<DangerousAddress> lngEnd = new Property<>(__INSTANCE, 13, 14, Double.class, "lngEnd");

    public final static Property<DangerousAddress> latEnd = new Property<>(__INSTANCE, 14, 15, Double.class, "latEnd");

    public final static Property<DangerousAddress> speedType = new Property<>(__INSTANCE, 15, 16, Integer.class, "speedType");

    public final static Property<DangerousAddress> speedTime = new Property<>(__INSTANCE, 16, 17, Integer.class, "speedTime");

    /**
     * The order follows ordinals 0 to 16, so each property's position in this array equals its
     * ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DangerousAddress>[] __ALL_PROPERTIES = new Property[]{
            id,
            journeyId,
            address,
            angle,
            latitude,
            longitude,
            dangerousBehavior,
            speed,
            happenTime,
            limitSpeed,
            callTime,
            gravityValue,
            happenTimeEnd,
            lngEnd,
            latEnd,
            speedType,
            speedTime
    };

    /**
     * getIdProperty returns this alias, which is the same object as id.
     */
    public final static Property<DangerousAddress> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DangerousAddress>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DangerousAddress> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DangerousAddress> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DangerousAddress> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        // Returns the same literal as __DB_NAME and __ENTITY_NAME, so all three must change
        // together if the entity is renamed.
        return "DangerousAddress";
    }

    @Override
    public Class<DangerousAddress> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * This is a compile-time constant, so getEntityId returns 4 even though the field is declared
     * after that method.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "DangerousAddress";

    @Internal
    public static final class DangerousAddressIdGetter implements IdGetter<DangerousAddress> {
        @Override
        public long getId(DangerousAddress object) {
            // Reads the id straight from the entity, and DangerousAddressCursor.getId goes through
            // this getter via its idGetter field.
            return object.getId();
        }
    }

}
