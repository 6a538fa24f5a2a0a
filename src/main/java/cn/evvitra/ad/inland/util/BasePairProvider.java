/*
 * Abstract base for providers that turn a PairInput and a Context into a Pair. close does nothing
 * by default, and equals is final identity comparison.
 */
package cn.evvitra.ad.inland.util;

import android.content.Context;
import android.util.Pair;

import androidx.core.util.Consumer;

public abstract class BasePairProvider implements AutoCloseable {

    public Consumer consumer;

    public abstract Pair buildPair(PairInput input, Context ctx);

    @Override
    public void close() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj;
    }
}
