/*
 * Lazily pairs items from two sequences by position and maps each pair through transform, giving
 * one value per pair. Each call to iterator starts fresh iterators on both sources, so nothing is
 * computed until items are pulled.
 */
package cn.evvitra.ad.inland.util;

import kotlin.sequences.Sequence;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ZipSequence<T1, T2, V> implements Sequence<V> {

    @NotNull
    public final Sequence<T1> sequence1;

    @NotNull
    public final Sequence<T2> sequence2;

    @NotNull
    public final Function2<T1, T2, V> transform;

    public ZipSequence(@NotNull Sequence<? extends T1> sequence1, @NotNull Sequence<? extends T2> sequence2, @NotNull Function2<? super T1, ? super T2, ? extends V> transform) {
        Intrinsics.checkNotNullParameter(sequence1, "sequence1");
        Intrinsics.checkNotNullParameter(sequence2, "sequence2");
        Intrinsics.checkNotNullParameter(transform, "transform");
        // The casts only narrow the wildcard types for storage; the same objects are kept.
        this.sequence1 = (Sequence<T1>) sequence1;
        this.sequence2 = (Sequence<T2>) sequence2;
        this.transform = (Function2<T1, T2, V>) transform;
    }

    @Override
    @NotNull
    public Iterator<V> iterator() {
        final class ZipIterator implements Iterator<V>, KMappedMarker {

            @NotNull
            public final Iterator<T1> iterator1 = ZipSequence.this.sequence1.iterator();

            @NotNull
            public final Iterator<T2> iterator2 = ZipSequence.this.sequence2.iterator();

            @NotNull
            public final Iterator<T1> getIterator1() {
                return this.iterator1;
            }

            @NotNull
            public final Iterator<T2> getIterator2() {
                return this.iterator2;
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                // Stops at the shorter source: with 3 and 5 items, 3 values are produced and the
                // extra 2 are never read.
                return this.iterator1.hasNext() && this.iterator2.hasNext();
            }

            @Override // java.util.Iterator
            public V next() {
                // Advances both iterators by one, first then second, so call it only after hasNext
                // returned true.
                return (V) ZipSequence.this.transform.invoke(this.iterator1.next(), this.iterator2.next());
            }

            @Override // java.util.Iterator
            public void remove() {
                // Always throws; zipped items cannot be removed.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new ZipIterator();
    }
}
