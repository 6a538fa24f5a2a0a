package unnamed;

import android.util.Pair;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/* Forwards a result to the load callback, treating a missing flag as failure. */
public final class ResultCallbackAdapter implements ResultCallback {

    public final Function1<Pair<Boolean, BaseLoadAd>, Unit> callback;

    public ResultCallbackAdapter(Function1<? super Pair<Boolean, BaseLoadAd>, Unit> function1) {
        this.callback = (Function1<Pair<Boolean, BaseLoadAd>, Unit>) (Function1) function1;
    }

    public final void onResult(Pair pair) {
        Function1<Pair<Boolean, BaseLoadAd>, Unit> function1 = this.callback;
        Boolean bool;
        // A null pair becomes (false, null). A non-null second element must be a MeishuSplashAd, or the
        // cast throws.
        Pair pair2 = Pair.create(pair != null && (bool = (Boolean) pair.first) != null ? bool.booleanValue() : false, pair != null ? (MeishuSplashAd) pair.second : null);
        function1.invoke(pair2);
    }
}
