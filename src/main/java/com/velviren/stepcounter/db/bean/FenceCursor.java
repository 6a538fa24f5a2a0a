package com.velviren.stepcounter.db.bean;

/**
 * CURSOR: unmanaged newCursor class for working with Stored Objects
 *
 * <p>Generated Cursors allow CRUD operations for a specific entity type (T). Although, to create a Cursor a {@link
 * io.objectbox.BoxStore} is involved. In this context, Fence is the Stored Object class.
 * <p>
 * This class is internal, and not meant for direct use by apps.
 *
 * <p>Expects an active write TX when using any of the put or attach methods.
 */
public final class FenceCursor extends io.objectbox.Cursor<Fence> {
  public final static Fence_.FenceIdGetter idGetter = Fence_.__ID_GETTER;
  public final static int __ID_userId = Fence_.userId.id;
  public final static int __ID_latitude = Fence_.latitude.id;
  public final static int __ID_longitude = Fence_.longitude.id;
  public final static int __ID_poiName = Fence_.poiName.id;
  public final static int __ID_radius = Fence_.radius.id;
  public final static int __ID_count = Fence_.count.id;
  public final static int __ID_customId = Fence_.customId.id;
  public final static int __ID_date = Fence_.date.id;

  @io.objectbox.annotation.apihint.Internal
  public static final class FenceCursorFactory implements io.objectbox.internal.CursorFactory<Fence> {
    @Override
    public io.objectbox.Cursor<Fence> createCursor(io.objectbox.Transaction tx, long cursorHandle, io.objectbox.BoxStore boxStoreForEntities) {
      return new FenceCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  @Override
  public long getId(Fence entity) {
    return idGetter.getId(entity);
  }

  /**
   * Fence is written in two collect calls. Flag 1 opens the put, and flag 2 completes it and
   * returns the id. Only the completing call carries the entity id; the first passes 0L.
   */
  @Override
  public long put(Fence entity) {
    String poiName = entity.getPoiName();
    int __id6 = poiName != null ? __ID_poiName : 0;
    String customId = entity.getCustomId();
    int __id7 = customId != null ? __ID_customId : 0;

    // This call has one double slot, taken by latitude. date, userId and count fill the integer
    // slots, and radius fills the float slot.
    collect313311( cursor, 0L, 1, __id6, poiName, __id7, customId, 0, null, 0, null, __ID_date, entity.getDate(), __ID_userId, entity.getUserId(), __ID_count, entity.getCount(), 0, 0, 0, 0, 0, 0, __ID_radius, entity.getRadius(), __ID_latitude, entity.getLatitude());

    // Longitude needs its own call because the first call's only double slot is already used.
    long __assignedId = collect313311( cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, __ID_longitude, entity.getLongitude());
    entity.setId(__assignedId);

    return __assignedId;
  }

  public FenceCursor(io.objectbox.Transaction tx, long cursor, io.objectbox.BoxStore boxStoreForEntities) {
    super(tx, cursor, Fence_.__INSTANCE, boxStoreForEntities);
  }
}
