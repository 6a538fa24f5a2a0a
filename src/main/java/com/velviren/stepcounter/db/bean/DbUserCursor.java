package com.velviren.stepcounter.db.bean;

/**
 * CURSOR: unmanaged newCursor class for working with Stored Objects
 *
 * <p>Generated Cursors allow CRUD operations for a specific entity type (T). Although, to create a Cursor a {@link
 * io.objectbox.BoxStore} is involved. In this context, DbUser is the Stored Object class.
 * <p>
 * This class is internal, and not meant for direct use by apps.
 *
 * <p>Expects an active write TX when using any of the put or attach methods.
 */
public final class DbUserCursor extends io.objectbox.Cursor<DbUser> {
  /**
   * Shared id reader from DbUser_, used by getId below.
   */
  public final static DbUser_.DbUserIdGetter idGetter = DbUser_.__ID_GETTER;
  public final static int __ID_appToken = DbUser_.appToken.id;
  public final static int __ID_token = DbUser_.token.id;
  public final static int __ID_userId = DbUser_.userId.id;

  @io.objectbox.annotation.apihint.Internal
  public static final class DbUserCursorFactory implements io.objectbox.internal.CursorFactory<DbUser> {
    @Override
    public io.objectbox.Cursor<DbUser> createCursor(io.objectbox.Transaction tx, long cursorHandle, io.objectbox.BoxStore boxStoreForEntities) {
      return new DbUserCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  @Override
  public long getId(DbUser entity) {
    return idGetter.getId(entity);
  }

  /**
   * Stores the whole entity in one collect call. Flag 3 marks the call as both first and last, so
   * it returns the final id.
   */
  @Override
  public long put(DbUser entity) {
    String appToken = entity.getAppToken();
    // A null string goes in with property id 0, so that slot is skipped instead of written.
    int __id3 = appToken != null ? __ID_appToken : 0;
    String token = entity.getToken();
    int __id4 = token != null ? __ID_token : 0;

    long __assignedId = collect313311( cursor, entity.getId(), 3, __id3, appToken, __id4, token, 0, null, 0, null, __ID_userId, entity.getUserId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // The assigned id is copied back so the caller's object matches its stored row.
    entity.setId(__assignedId);

    return __assignedId;
  }

  public DbUserCursor(io.objectbox.Transaction tx, long cursor, io.objectbox.BoxStore boxStoreForEntities) {
    super(tx, cursor, DbUser_.__INSTANCE, boxStoreForEntities);
  }
}
