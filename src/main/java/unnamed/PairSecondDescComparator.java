/*
 * Orders kotlin Pairs by their Integer second value, highest first, by comparing b's value with
 * a's; for example 50 sorts before 30, and a null value sorts after any number.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import kotlin.Pair;

public final class PairSecondDescComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        Pair it = (Pair) b;
        Integer secondValue = (Integer) it.getSecond();
        it = (Pair) a;
        return ComparisonsKt.compareValues(secondValue, (Integer) it.getSecond());
    }
}
