/*
 * Registers the Fence type with ObjectBox as entity id 2 under the name "Fence", with nine
 * properties, a cursor factory that makes FenceCursor instances, and an id getter. FenceCursor
 * takes each property's id from the fields here and writes Fence values by those ids. The getters
 * let the library find the id property, the full property list and the factory.
 */
package com.velviren.stepcounter.db.bean;

/**
 * Properties for entity "Fence".
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class Fence_ implements io.objectbox.EntityInfo<Fence> {

    public final static String __DB_NAME = "Fence";
    public static final int __ENTITY_ID = 2;

    public final static String __ENTITY_NAME = "Fence";

    public final static Class<Fence> __ENTITY_CLASS = Fence.class;

    public final static io.objectbox.internal.CursorFactory<Fence> __CURSOR_FACTORY = new FenceCursor.FenceCursorFactory();

    @io.objectbox.annotation.apihint.Internal
    final static FenceIdGetter __ID_GETTER = new FenceIdGetter();

    /**
     * Must stay above the property fields, whose initializers pass it and would otherwise see null
     * during class initialization.
     */
    public final static Fence_ __INSTANCE = new Fence_();

    /**
     * The true flag marks id as the id property; FenceCursor.put sends it, then stores the id
     * ObjectBox returns back on the entity with setId.
     */
    public final static io.objectbox.Property<Fence> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * In this type each property id is one more than its ordinal: userId is ordinal 1 with id 2,
     * and date is ordinal 8 with id 9.
     */
    public final static io.objectbox.Property<Fence> userId =
        new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "userId");

    public final static io.objectbox.Property<Fence> latitude =
        new io.objectbox.Property<>(__INSTANCE, 2, 3, double.class, "latitude");

    public final static io.objectbox.Property<Fence> longitude =
        new io.objectbox.Property<>(__INSTANCE, 3, 4, double.class, "longitude");

    public final static io.objectbox.Property<Fence> poiName =
        new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "poiName");

    public final static io.objectbox.Property<Fence> radius =
        new io.objectbox.Property<>(__INSTANCE, 5, 6, float.class, "radius");

    public final static io.objectbox.Property<Fence> count =
        new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, "count");

    public final static io.objectbox.Property<Fence> customId =
        new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "customId");

    public final static io.objectbox.Property<Fence> date =
        new io.objectbox.Property<>(__INSTANCE, 8, 9, long.class, "date");

    /**
     * Entries sit in ordinal order, 0 through 8, so a property's ordinal is its index here.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<Fence>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        userId,
        latitude,
        longitude,
        poiName,
        radius,
        count,
        customId,
        date
    };

    public final static io.objectbox.Property<Fence> __ID_PROPERTY = id;
    
    @Override
    public io.objectbox.Property<Fence>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Fence> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<Fence> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<Fence> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Fence> getEntityClass() {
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
    public static final class FenceIdGetter implements io.objectbox.internal.IdGetter<Fence> {
        /**
         * FenceCursor.getId delegates here through its idGetter field.
         */
        @Override
        public long getId(Fence object) {
            return object.getId();
        }
    }

}
