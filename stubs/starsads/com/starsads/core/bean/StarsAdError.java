// Stand-in for the StarsAds SDK's error value.
package com.starsads.core.bean;

public class StarsAdError {
    public final int code;
    public final String msg;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public StarsAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
