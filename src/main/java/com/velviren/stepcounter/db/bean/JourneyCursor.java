/*
 * Writes a Journey into ObjectBox by splitting its properties across a run of native collect calls
 * that share one cursor handle. The first call is flagged 1, the middle ones 0, and the last is
 * flagged 2, carries the entity id and returns the id assigned. After that, put stores the id on
 * the entity, attaches the cursor's box store and applies the detailDaoList to-many relation. Any
 * property whose value is null is given slot id 0, so it is left out of the write.
 */
package com.velviren.stepcounter.db.bean;

/**
 * CURSOR: unmanaged newCursor class for working with Stored Objects
 *
 * <p>Generated Cursors allow CRUD operations for a specific entity type (T). Although, to create a Cursor a {@link
 * io.objectbox.BoxStore} is involved. In this context, Journey is the Stored Object class.
 * <p>
 * This class is internal, and not meant for direct use by apps.
 *
 * <p>Expects an active write TX when using any of the put or attach methods.
 */
public final class JourneyCursor extends io.objectbox.Cursor<Journey> {
  /**
   * Property ids are copied once at class load from Journey_; they are ids, not ordinals, so
   * __ID_totalDistance is 17 while its ordinal is 7.
   */
  public final static Journey_.JourneyIdGetter idGetter = Journey_.__ID_GETTER;
  public final static int __ID_userId = Journey_.userId.id;
  public final static int __ID_startLatitude = Journey_.startLatitude.id;
  public final static int __ID_startLongitude = Journey_.startLongitude.id;
  public final static int __ID_endLatitude = Journey_.endLatitude.id;
  public final static int __ID_endLongitude = Journey_.endLongitude.id;
  public final static int __ID_distance = Journey_.distance.id;
  public final static int __ID_totalDistance = Journey_.totalDistance.id;
  public final static int __ID_trip = Journey_.trip.id;
  public final static int __ID_startLocation = Journey_.startLocation.id;
  public final static int __ID_endLocation = Journey_.endLocation.id;
  public final static int __ID_startTime = Journey_.startTime.id;
  public final static int __ID_endTime = Journey_.endTime.id;
  public final static int __ID_wayUrl = Journey_.wayUrl.id;
  public final static int __ID_fileName = Journey_.fileName.id;
  public final static int __ID_mapType = Journey_.mapType.id;
  public final static int __ID_type = Journey_.type.id;

  @io.objectbox.annotation.apihint.Internal
  public static final class JourneyCursorFactory implements io.objectbox.internal.CursorFactory<Journey> {
    @Override
    public io.objectbox.Cursor<Journey> createCursor(io.objectbox.Transaction tx, long cursorHandle, io.objectbox.BoxStore boxStoreForEntities) {
      return new JourneyCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  @Override
  public long getId(Journey entity) {
    return idGetter.getId(entity);
  }

  @Override
  public long put(Journey entity) {
    java.util.List<String> trip = entity.getTrip();
    int __id9 = trip != null ? __ID_trip : 0;

    // Opens the write with flag 1; the id argument stays 0L on every call but the last.
    collectStringList(cursor, 0L, 1, __id9, trip);

    String startLocation = entity.getStartLocation();
    int __id10 = startLocation != null ? __ID_startLocation : 0;
    String endLocation = entity.getEndLocation();
    int __id11 = endLocation != null ? __ID_endLocation : 0;
    String startTime = entity.getStartTime();
    int __id12 = startTime != null ? __ID_startTime : 0;
    String endTime = entity.getEndTime();
    int __id13 = endTime != null ? __ID_endTime : 0;

    collect400000( cursor, 0L, 0, __id10, startLocation, __id11, endLocation, __id12, startTime, __id13, endTime);

    String wayUrl = entity.getWayUrl();
    int __id14 = wayUrl != null ? __ID_wayUrl : 0;
    String fileName = entity.getFileName();
    int __id15 = fileName != null ? __ID_fileName : 0;
    // userId is a boxed Integer; when it is null, both the slot id and the value become 0, and the
    // ternary picks the literal 0 without unboxing, so no NullPointerException is thrown.
    Integer userId = entity.getUserId();
    int __id2 = userId != null ? __ID_userId : 0;

    collect313311( cursor, 0L, 0, __id14, wayUrl, __id15, fileName, 0, null, 0, null, __id2, __id2 != 0 ? userId : 0, __ID_mapType, entity.getMapType(), __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, 0, 0, __ID_startLatitude, entity.getStartLatitude());

    collect002033( cursor, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_startLongitude, entity.getStartLongitude(), __ID_endLatitude, entity.getEndLatitude(), __ID_endLongitude, entity.getEndLongitude());

    // This is the only call that passes the real id and flag 2, so it completes the object; its
    // return is the id written, a new one when the entity's id is 0.
    long __assignedId = collect002033( cursor, entity.getId(), 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_distance, entity.getDistance(), __ID_totalDistance, entity.getTotalDistance(), 0, 0);
    entity.setId(__assignedId);

    // Runs after setId, so the entity carries both its id and its box store before
    // checkApplyToManyToDb handles the DangerousAddress links.
    attachBoxStore(entity);
    checkApplyToManyToDb(entity.getDetailDaoList(), com.gyf.cactus.core.bean.DangerousAddress.class);
    return __assignedId;
  }

  public JourneyCursor(io.objectbox.Transaction tx, long cursor, io.objectbox.BoxStore boxStoreForEntities) {
    super(tx, cursor, Journey_.__INSTANCE, boxStoreForEntities);
  }

  public final void attachBoxStore(Journey entity) {
    entity.__boxStore = boxStoreForEntities;
  }
}
