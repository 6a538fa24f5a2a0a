// Stand-in for the Meishu ad SDK, which can't be had: splash events.
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.InteractionListener;

public interface SplashInteractionListener extends InteractionListener {
    void onSkip();
    void onTick(long millisUntilFinished);
    void onTimeOver();
}
