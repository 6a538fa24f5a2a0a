package com.welbetia.sdk.api;

/** An error of the HX ad SDK, whose service can't be had; its loads only report 'no fill'. */
public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static AdError noFill() { return new AdError(-1, "no fill"); }

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
