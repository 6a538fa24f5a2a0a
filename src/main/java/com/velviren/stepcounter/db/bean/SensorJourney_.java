/*
 * Describes the SensorJourney entity to ObjectBox. Each Property records a field's index, model id
 * and Java type. The EntityInfo getters hand these static values, the cursor factory and the id
 * getter to the library for queries and cursor creation. All fields are static and built once at
 * class initialization, in declaration order.
 */
package com.velviren.stepcounter.db.bean;

/**
 * Properties for entity "SensorJourney".
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class SensorJourney_ implements io.objectbox.EntityInfo<SensorJourney> {

    /**
     * The stored table name. It equals __ENTITY_NAME here, though getDbName and getEntityName
     * return separate fields.
     */
    public final static String __DB_NAME = "SensorJourney";
    /**
     * Entity id 5, the highest in the model.
     */
    public static final int __ENTITY_ID = 5;

    public final static String __ENTITY_NAME = "SensorJourney";

    public final static Class<SensorJourney> __ENTITY_CLASS = SensorJourney.class;

    public final static io.objectbox.internal.CursorFactory<SensorJourney> __CURSOR_FACTORY = new SensorJourneyCursor.SensorJourneyCursorFactory();

    @io.objectbox.annotation.apihint.Internal
    final static SensorJourneyIdGetter __ID_GETTER = new SensorJourneyIdGetter();

    /**
     * Declared before the Property fields, which pass it to their constructors.
     */
    public final static SensorJourney_ __INSTANCE = new SensorJourney_();

    /**
     * Index 0, model id 1. The true flag marks it as the entity's id, and getIdProperty returns
     * this same object through __ID_PROPERTY.
     */
    public final static io.objectbox.Property<SensorJourney> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<SensorJourney> wayUrl =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "wayUrl");

    /**
     * Boxed Integer, so a journey row can hold no journeyId at all, unlike the primitive long id.
     */
    public final static io.objectbox.Property<SensorJourney> journeyId =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, Integer.class, "journeyId");

    /**
     * Must follow the three Property fields, because static fields initialize in order and an
     * earlier array would hold nulls. The order matches the indexes 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<SensorJourney>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        wayUrl,
        journeyId
    };

    public final static io.objectbox.Property<SensorJourney> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<SensorJourney>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SensorJourney> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<SensorJourney> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<SensorJourney> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SensorJourney> getEntityClass() {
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
    public static final class SensorJourneyIdGetter implements io.objectbox.internal.IdGetter<SensorJourney> {
        @Override
        public long getId(SensorJourney object) {
            return object.getId();
        }
    }

}
