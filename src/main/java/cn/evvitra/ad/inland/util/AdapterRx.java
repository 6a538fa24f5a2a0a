package cn.evvitra.ad.inland.util;

import android.widget.Adapter;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

/** Static factory methods for creating observables for {@link Adapter}. */
public final class AdapterRx {

  /**
   * Create an observable which emits on {@link Adapter} changes.
   */
  @CheckResult
  @NonNull
  public static <T extends Adapter> DataChangesObservable<T> dataChanges(@NonNull T adapter) {
    RxPreconditions.checkNotNull(adapter, "adapter == null");
    return new AdapterDataObservable<>(adapter);
  }

  /**
   * The constructor is public but always throws, so only the static methods of this class can be
   * used.
   */
  public AdapterRx() {
    throw new AssertionError("No instances.");
  }
}
