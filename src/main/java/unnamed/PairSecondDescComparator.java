package unnamed;

import cn.evvitra.ad.inland.util.wi0;

import java.util.Comparator;

import kotlin.Pair;

public final class PairSecondDescComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        Pair it = (Pair) b;
        Integer secondValue = (Integer) it.getSecond();
        it = (Pair) a;
        // b's value is passed before a's, the reverse of the argument order.
        return wi0.compareValues(secondValue, (Integer) it.getSecond());
    }
}
