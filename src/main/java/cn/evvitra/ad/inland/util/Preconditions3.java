/*
 * Static checks that throw unchecked exceptions when a condition or index fails. On API 30 and
 * above the index and null helpers call java.util.Objects; below that, hand-written branches apply
 * the same limits.
 */
package cn.evvitra.ad.inland.util;

import android.os.Build;
import android.view.View;

import androidx.core.util.Supplier;

import java.util.Locale;
import java.util.Objects;

public abstract class Preconditions3 {

  public static void checkArgument(
      boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
    if (!expression) {
      // The message is formatted only on failure. Locale.ROOT keeps the formatting independent of
      // the device locale.
      String errorMessage = String.format(Locale.ROOT, errorMessageTemplate, errorMessageArgs);
      throw new IllegalArgumentException(errorMessage);
    }
  }

  public static void checkState(
      boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
    if (!expression) {
      String errorMessage = String.format(Locale.ROOT, errorMessageTemplate, errorMessageArgs);
      throw new IllegalStateException(errorMessage);
    }
  }

  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException("illegal argument");
    }
  }

  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException("illegal state");
    }
  }

  /** 期望已经渲染 */
  public static Object checkRendered(View view) {
    // Returns the view itself when it is non-null; otherwise throws NullPointerException with this
    // message.
    return Objects.requireNonNull(view, "ad media not rendered");
  }

  public static Object checkNotNull(Object reference) {
    return Objects.requireNonNull(reference);
  }

  public static Object firstNonNull(Object first, Object second) {
    // Returns first when it is non-null, otherwise second. It throws NullPointerException only
    // when both are null.
    return Build.VERSION.SDK_INT >= 30
        ? ObjectsApi30.requireNonNullElse(first, second)
        : first != null ? first : Objects.requireNonNull(second);
  }

  /**
   * second.get() is called only when first is null, and a null result from it throws.
   */
  public static Object firstNonNullGet(Object first, Supplier second) {
    return Build.VERSION.SDK_INT >= 30
        ? ObjectsApi30Supplier.requireNonNullElseGet(first, second::get)
        : first != null ? first : Objects.requireNonNull(second.get());
  }

  public static int checkIndex(int index, int length) {
    if (Build.VERSION.SDK_INT >= 30) {
      return Objects.checkIndex(index, length);
    }
    // Example: index 3 with length 3 throws, and index 2 returns 2.
    if (index < 0 || index >= length) {
      throw new IndexOutOfBoundsException();
    }
    return index;
  }

  public static void checkFromIndexSize(int fromIndex, int size, int length) {
    if (Build.VERSION.SDK_INT >= 30) {
      Objects.checkFromIndexSize(fromIndex, size, length);
    } else if((fromIndex | size | length) < 0 || Math.addExact(fromIndex,size) > length) {
      throw new IndexOutOfBoundsException();
    }
  }

  // Accepts indices from 0 to 63 inclusive.
  public static void checkBitIndex(int bitIndex) {
    if (Build.VERSION.SDK_INT >= 30) {
      // checkFromToIndex(bitIndex, 63, 63) requires 0 <= bitIndex <= 63, so 63 passes and 64
      // throws.
      Objects.checkFromToIndex(bitIndex, 63, 63);
    } else if((bitIndex | 63) < 0 || bitIndex > 63) {
      throw new IndexOutOfBoundsException();
    }
  }

}
