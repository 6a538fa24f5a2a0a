/*
 * Sorts position entries by target price using Kotlin's null-aware compareValues.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import com.teltalor.sdk.datasource.bean.PositionData;

import java.util.Comparator;

public final class PositionPriceComparator implements Comparator {
    // Orders positions by target price, highest first.
    @Override
    public final int compare(Object t, Object t2) {
        // Swapping the arguments reverses the order, so null prices sort last.
        return ComparisonsKt.compareValues(((PositionData.PositionsData) t2).getTargetPrice(), ((PositionData.PositionsData) t).getTargetPrice());
    }
}
