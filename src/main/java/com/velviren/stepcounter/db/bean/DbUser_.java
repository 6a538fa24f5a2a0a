/*
 * Describes the stored DbUser type to ObjectBox: store and entity name "DbUser", entity id 1, the
 * Java class, a cursor factory and four properties built around the shared __INSTANCE. Every
 * interface getter just returns one of these static fields. DbUserCursor copies each property's id
 * into its own constants when it writes a DbUser, so an id changed here changes what the cursor
 * writes.
 */
package com.velviren.stepcounter.db.bean;

/**
 * Properties for entity "DbUser".
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class DbUser_ implements io.objectbox.EntityInfo<DbUser> {

    public final static String __DB_NAME = "DbUser";
    public static final int __ENTITY_ID = 1;

    public final static String __ENTITY_NAME = "DbUser";

    public final static Class<DbUser> __ENTITY_CLASS = DbUser.class;

    public final static io.objectbox.internal.CursorFactory<DbUser> __CURSOR_FACTORY = new DbUserCursor.DbUserCursorFactory();

    @io.objectbox.annotation.apihint.Internal
    final static DbUserIdGetter __ID_GETTER = new DbUserIdGetter();

    /**
     * Declared above the properties because each of their initializers passes __INSTANCE; static
     * fields initialize top to bottom, so placing it lower would give them null.
     */
    public final static DbUser_ __INSTANCE = new DbUser_();

    public final static io.objectbox.Property<DbUser> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The arguments after __INSTANCE are the ordinal, the property id, the type and the name;
     * appToken has ordinal 1 but id 3, which is the value DbUserCursor.__ID_appToken holds.
     */
    public final static io.objectbox.Property<DbUser> appToken =
        new io.objectbox.Property<>(__INSTANCE, 1, 3, String.class, "appToken");

    public final static io.objectbox.Property<DbUser> token =
        new io.objectbox.Property<>(__INSTANCE, 2, 4, String.class, "token");

    public final static io.objectbox.Property<DbUser> userId =
        new io.objectbox.Property<>(__INSTANCE, 3, 2, int.class, "userId");

    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DbUser>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        appToken,
        token,
        userId
    };

    public final static io.objectbox.Property<DbUser> __ID_PROPERTY = id;
    
    @Override
    public io.objectbox.Property<DbUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DbUser> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<DbUser> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<DbUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DbUser> getEntityClass() {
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
    public static final class DbUserIdGetter implements io.objectbox.internal.IdGetter<DbUser> {
        /**
         * Reads the id straight from the entity; DbUserCursor.getId reaches this through its
         * idGetter field.
         */
        @Override
        public long getId(DbUser object) {
            return object.getId();
        }
    }

}
