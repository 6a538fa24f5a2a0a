/*
 * Growable list of primitive longs backed by an array: add doubles the capacity when full, get
 * checks the index against size, and toArray returns a copy cut to size.
 */
package cn.evvitra.ad.inland.util;

import java.util.Arrays;

public final class LongList {
    public static final int DEFAULT_CAPACITY = 32;
    public long[] elements;
    public int size;

    public LongList() {
        this(DEFAULT_CAPACITY);
    }

    public LongList(int capacity) {
        // A negative capacity throws NegativeArraySizeException here.
        this.elements = new long[capacity];
    }

    public void add(long value) {
        long[] current = this.elements;
        int count = this.size;
        if (count == current.length) {
            // Math.max keeps a zero-capacity list growing: 0 becomes 1, then 2, 4 and so on.
            this.elements = Arrays.copyOf(current, Math.max(1, count * 2));
        }
        long[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = value;
    }

    public long get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + this.size);
        }
        return this.elements[index];
    }

    public int size() {
        return this.size;
    }

    public long[] toArray() {
        return Arrays.copyOf(this.elements, this.size);
    }
}
