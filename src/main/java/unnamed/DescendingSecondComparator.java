package unnamed;

import cn.evvitra.ad.inland.util.ComparisonsKt;

import java.util.Comparator;

import kotlin.Pair;

// Orders pairs by their Integer second value, highest first.
public final class DescendingSecondComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Passing b before a reverses the order, so a pair with 5 sorts ahead of one with 3.
        return ComparisonsKt.compareValues((Integer) ((Pair) b).getSecond(), (Integer) ((Pair) a).getSecond());
    }
}
