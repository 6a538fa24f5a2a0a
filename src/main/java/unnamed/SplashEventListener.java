package unnamed;

import android.util.Pair;

/**
 * Receives the load result of the Meishu splash holder (MeishuSplashAd): (true, holder) when the ad
 * rendered, (false, holder) when it failed.
 */
public interface SplashEventListener {
    void onResult(Pair result);
}
