package unnamed;

import android.util.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the Meishu splash load result on to the position's load callback.
 */
public final class MeiShuSplashCallback implements SplashEventListener {
    public final Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack;

    public MeiShuSplashCallback(Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onResult(Pair result) {
        ((Function1) callBack).invoke(result);
    }
}
