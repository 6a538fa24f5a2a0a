/*
 * Registers the Journey type with ObjectBox as entity id 3, with seventeen properties, a
 * JourneyCursor factory, an id getter and one to-many relation to DangerousAddress. JourneyCursor
 * reads each property's id from the fields here to write a Journey. The relation field exposes the
 * same detailDaoList that the cursor applies after each put. The interface getters only return the
 * static fields.
 */
package com.velviren.stepcounter.db.bean;

import java.util.List;

/**
 * Properties for entity "Journey".
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class Journey_ implements io.objectbox.EntityInfo<Journey> {

    public final static String __DB_NAME = "Journey";
    public static final int __ENTITY_ID = 3;

    public final static String __ENTITY_NAME = "Journey";

    public final static Class<Journey> __ENTITY_CLASS = Journey.class;

    public final static io.objectbox.internal.CursorFactory<Journey> __CURSOR_FACTORY = new JourneyCursor.JourneyCursorFactory();

    @io.objectbox.annotation.apihint.Internal
    final static JourneyIdGetter __ID_GETTER = new JourneyIdGetter();

    /**
     * Placed before the properties and the relation, all of which pass it in their initializers;
     * static fields initialize in order, so it must not move lower.
     */
    public final static Journey_ __INSTANCE = new Journey_();

    /**
     * Ordinal 0 and id 1, flagged true as the id property; JourneyCursor.put sets it from the id
     * the last collect call returns.
     */
    public final static io.objectbox.Property<Journey> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Typed Integer, not int, so it may be null; JourneyCursor then writes it with slot id 0, and
     * the value is skipped.
     */
    public final static io.objectbox.Property<Journey> userId =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, Integer.class, "userId");

    public final static io.objectbox.Property<Journey> startLatitude =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, double.class, "startLatitude");

    public final static io.objectbox.Property<Journey> startLongitude =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, double.class, "startLongitude");

    public final static io.objectbox.Property<Journey> endLatitude =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, double.class, "endLatitude");

    public final static io.objectbox.Property<Journey> endLongitude =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, double.class, "endLongitude");

    public final static io.objectbox.Property<Journey> distance =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, double.class, "distance");

    /**
     * Ordinal 7 but property id 17, out of step with its neighbours; ids 1 to 17 are each used
     * once across this type's properties, and JourneyCursor writes by these ids, not by ordinal.
     */
    public final static io.objectbox.Property<Journey> totalDistance =
        new io.objectbox.Property<>(__INSTANCE, 7, 17, double.class, "totalDistance");

    /**
     * The type is java.util.List; JourneyCursor.put writes it through collectStringList rather
     * than the numeric or string collect calls.
     */
    public final static io.objectbox.Property<Journey> trip =
        new io.objectbox.Property<>(__INSTANCE, 8, 8, java.util.List.class, "trip");

    public final static io.objectbox.Property<Journey> startLocation =
        new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "startLocation");

    public final static io.objectbox.Property<Journey> endLocation =
        new io.objectbox.Property<>(__INSTANCE, 10, 10, String.class, "endLocation");

    public final static io.objectbox.Property<Journey> startTime =
        new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "startTime");

    public final static io.objectbox.Property<Journey> endTime =
        new io.objectbox.Property<>(__INSTANCE, 12, 12, String.class, "endTime");

    public final static io.objectbox.Property<Journey> wayUrl =
        new io.objectbox.Property<>(__INSTANCE, 13, 13, String.class, "wayUrl");

    public final static io.objectbox.Property<Journey> fileName =
        new io.objectbox.Property<>(__INSTANCE, 14, 14, String.class, "fileName");

    public final static io.objectbox.Property<Journey> mapType =
        new io.objectbox.Property<>(__INSTANCE, 15, 15, int.class, "mapType");

    public final static io.objectbox.Property<Journey> type =
        new io.objectbox.Property<>(__INSTANCE, 16, 16, int.class, "type");

    /**
     * Listed by ordinal, 0 through 16, so the index matches the ordinal even where the id differs,
     * as it does for totalDistance.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<Journey>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        userId,
        startLatitude,
        startLongitude,
        endLatitude,
        endLongitude,
        distance,
        totalDistance,
        trip,
        startLocation,
        endLocation,
        startTime,
        endTime,
        wayUrl,
        fileName,
        mapType,
        type
    };

    public final static io.objectbox.Property<Journey> __ID_PROPERTY = id;

    /**
     * Links Journey to DangerousAddress, each through its __INSTANCE; the getter hands the library
     * each journey's detailDaoList, and the trailing 1 is the relation id.
     */
    public final static io.objectbox.relation.RelationInfo<Journey, com.gyf.cactus.core.bean.DangerousAddress> detailDaoList =
        new io.objectbox.relation.RelationInfo<>(Journey_.__INSTANCE, com.gyf.cactus.core.bean.DangerousAddress_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<Journey, com.gyf.cactus.core.bean.DangerousAddress>() {
                @Override
                public List<com.gyf.cactus.core.bean.DangerousAddress> getToMany(Journey entity) {
                    return entity.getDetailDaoList();
                }
            }, 1
        );
    
    @Override
    public io.objectbox.Property<Journey>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Journey> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<Journey> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<Journey> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Journey> getEntityClass() {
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

    @io.objectbox.annotation.apihint.Internal
    public static final class JourneyIdGetter implements io.objectbox.internal.IdGetter<Journey> {
        /**
         * Reads the id from the entity; JourneyCursor.getId reaches this through its idGetter
         * field.
         */
        @Override
        public long getId(Journey object) {
            return object.getId();
        }
    }

}
