// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: the size of an ad view.
package com.ubix.ssp.open;

public class AdSize {
    public AdSize(int width, int height) { }
}
