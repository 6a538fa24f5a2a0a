/*
 * Static helpers that link a RadioGroup to RxJava. One gives an observable of checked-id changes,
 * and one gives a consumer that applies an id to the group. The value -1 stands for "nothing
 * checked" in the consumer's direction.
 */
package cn.evvitra.ad.inland.util;

import android.widget.RadioGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

public final class RxRadioGroup {
   @CheckResult
   @NonNull
   public static ValueObservable<Integer> checkedChanges(@NonNull RadioGroup view) {
      MainThreadChecks.checkNotNull(view, "view == null");
      return new RadioGroupCheckedObservable(view);
   }

   @CheckResult
   @NonNull
   public static Consumer<? super Integer> checked(@NonNull final RadioGroup view) {
      MainThreadChecks.checkNotNull(view, "view == null");
      return id -> setCheckedId(view, id);
   }

   public static void setCheckedId(@NonNull RadioGroup group, Integer id) throws Exception {
      // Comparing with -1 unboxes the Integer, so a null id throws NullPointerException.
      if (id == -1) {
         group.clearCheck();
      } else {
         group.check(id);
      }
   }

   /**
    * Calling this constructor always throws, so only the static methods are usable.
    */
   public RxRadioGroup() {
      throw new AssertionError("No instances.");
   }
}
