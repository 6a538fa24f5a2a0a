// Stand-in for the FunLink ad SDK, which can't be had: splash load callback with the loaded splash.
package com.fl.saas.adx.base.interfaces;

import android.view.ViewGroup;

public interface SpreadLoadListener {
    interface SpreadAd {
        void show(ViewGroup container);
    }

    void onADLoaded(SpreadAd spreadAd);
}
