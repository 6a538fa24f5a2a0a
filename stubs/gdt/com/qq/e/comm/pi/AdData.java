// Stand-in for the Tencent GDT ad SDK, which can't be had: facts of a loaded ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
