/*
 * Orders loaded ads by their target price, from highest to lowest.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Comparator;

/**
 * 类描述：按目标价从高到低排序，目标价为空时按空值比较
 */
public final class BidPriceComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        // Each item must be a BaseLoadAd, or the cast throws.
        LoadAd adB = ((BaseLoadAd) b).getAdLoad();
        Integer targetPriceB = adB != null ? adB.getTargetPrice() : null;
        LoadAd adA = ((BaseLoadAd) a).getAdLoad();
        Integer targetPriceA = adA != null ? adA.getTargetPrice() : null;
        // The arguments are swapped to sort descending; compareValues ranks null below any number,
        // so ads with no load or no price come last.
        return ComparisonsKt.compareValues(targetPriceB, targetPriceA);
    }
}
