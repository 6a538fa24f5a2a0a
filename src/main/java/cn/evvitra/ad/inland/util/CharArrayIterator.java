/*
 * Iterates the chars of an array in order, using a cursor that starts at 0.
 */
package cn.evvitra.ad.inland.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class CharArrayIterator extends CharIterator {
    @NotNull
    public final char[] array;
    public int index;

    public CharArrayIterator(@NotNull char[] array) {
        super();
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public char nextChar() {
        try {
            // On an overrun the index is stepped back, so it stays at the array length. hasNext
            // keeps returning false, and every further call throws NoSuchElementException.
            return this.array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
