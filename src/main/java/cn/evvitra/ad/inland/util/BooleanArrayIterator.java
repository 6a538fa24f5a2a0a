/*
 * Walks a boolean array from index 0 upward, returning one element for each nextBoolean call.
 */
package cn.evvitra.ad.inland.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class BooleanArrayIterator extends BooleanIteratorBase {
   public int index;
   @NotNull
   public final boolean[] array;

   public BooleanArrayIterator(@NotNull boolean[] array) {
      super();
      Intrinsics.checkNotNullParameter(array, "array");
      this.array = array;
   }

   @Override
   public boolean hasNext() {
      return this.index < this.array.length;
   }

   @Override
   public boolean nextBoolean() {
      try {
         // Post-increment, then read. Example: with length 2 and index 2, index becomes 3 and the
         // read fails. The catch block restores index to 2 and throws NoSuchElementException.
         int i = this.index++;
         return this.array[i];
      } catch (ArrayIndexOutOfBoundsException e) {
         this.index--;
         throw new NoSuchElementException(e.getMessage());
      }
   }
}
