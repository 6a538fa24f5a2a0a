// Stand-in for the Meishu ad SDK, which can't be had: a load error; the stand-in only reports 'no fill'.
package com.meishu.sdk.core.utils;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError noFill() { return new AdError(-1, "no fill"); }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
