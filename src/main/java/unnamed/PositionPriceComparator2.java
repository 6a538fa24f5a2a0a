/*
 * Orders PositionsData by target price, highest first, because b's price is compared with a's; for
 * example 80 sorts before 20, and a null target price sorts after any set price.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import com.teltalor.sdk.datasource.bean.PositionData;

import java.util.Comparator;

public final class PositionPriceComparator2 implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        PositionData.PositionsData it = (PositionData.PositionsData)b;
        Integer targetPrice = it.getTargetPrice();
        it = (PositionData.PositionsData)a;
        return ComparisonsKt.compareValues(targetPrice, it.getTargetPrice());
    }
}
