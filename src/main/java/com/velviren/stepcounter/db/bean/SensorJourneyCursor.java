package com.velviren.stepcounter.db.bean;

/**
 * CURSOR: unmanaged newCursor class for working with Stored Objects
 *
 * <p>Generated Cursors allow CRUD operations for a specific entity type (T). Although, to create a Cursor a {@link
 * io.objectbox.BoxStore} is involved. In this context, SensorJourney is the Stored Object class.
 * <p>
 * This class is internal, and not meant for direct use by apps.
 *
 * <p>Expects an active write TX when using any of the put or attach methods.
 */
public final class SensorJourneyCursor extends io.objectbox.Cursor<SensorJourney> {
  public final static SensorJourney_.SensorJourneyIdGetter idGetter = SensorJourney_.__ID_GETTER;
  public final static int __ID_wayUrl = SensorJourney_.wayUrl.id;
  public final static int __ID_journeyId = SensorJourney_.journeyId.id;

  @io.objectbox.annotation.apihint.Internal
  public static final class SensorJourneyCursorFactory implements io.objectbox.internal.CursorFactory<SensorJourney> {
    @Override
    public io.objectbox.Cursor<SensorJourney> createCursor(io.objectbox.Transaction tx, long cursorHandle, io.objectbox.BoxStore boxStoreForEntities) {
      return new SensorJourneyCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  @Override
  public long getId(SensorJourney entity) {
    return idGetter.getId(entity);
  }

  /**
   * One collect call with flag 3, which both opens and completes the put, so it returns the final
   * id.
   */
  @Override
  public long put(SensorJourney entity) {
    String wayUrl = entity.getWayUrl();
    // A null wayUrl is passed with property id 0, so the slot is skipped.
    int __id2 = wayUrl != null ? __ID_wayUrl : 0;

    Integer journeyId = entity.getJourneyId();
    int __id3 = journeyId != null ? __ID_journeyId : 0;

    // journeyId is an Integer. When it is null, both id and value are 0, and the conditional
    // unboxes it only when non-null, which avoids a NullPointerException.
    long __assignedId = collect313311( cursor, entity.getId(), 3, __id2, wayUrl, 0, null, 0, null, 0, null, __id3, __id3 != 0 ? journeyId : 0, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setId(__assignedId);

    return __assignedId;
  }

  public SensorJourneyCursor(io.objectbox.Transaction tx, long cursor, io.objectbox.BoxStore boxStoreForEntities) {
    super(tx, cursor, SensorJourney_.__INSTANCE, boxStoreForEntities);
  }
}
