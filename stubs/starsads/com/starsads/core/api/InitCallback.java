// Stand-in for the StarsAds SDK's init result callback.
package com.starsads.core.api;

import com.starsads.core.bean.StarsAdError;

public interface InitCallback {
    void onSuccess();

    void onFail(StarsAdError error);
}
