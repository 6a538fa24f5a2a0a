// Stand-in for the FunLink ad SDK, which can't be had: server-side reward check callback.
package com.fl.saas.adx.base.interfaces;

public interface AdViewVideoCheckListener {
    void onVideoCheckReward(String extra);
}
