// Stand-in for the Tencent GDT ad SDK, which can't be had: complaint callback.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
