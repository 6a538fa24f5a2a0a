// Stand-in for the Tencent GDT ad SDK, which cant be had: complaint callback.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
