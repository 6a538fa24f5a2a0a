package cn.evvitra.ad.inland.util;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.DoNotCall;

import java.util.Iterator;

/** Implementation of {@link Iterator} that throws {@link UnsupportedOperationException} on {@link #remove()}. */
@NonNullElementsByDefault
@GwtCompatible
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
  /**
   * Subclasses supply only hasNext and next; remove is final, so no subclass can enable removal.
   */
  @Override
  @Deprecated
  @DoNotCall("Always throws UnsupportedOperationException")
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
