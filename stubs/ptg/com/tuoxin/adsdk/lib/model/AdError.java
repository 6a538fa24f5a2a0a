// Stand-in for the Ptg (MiPai, com.tuoxin) ad SDK, which can't be had: a load error; the stand-in only reports 'no fill'.
package com.tuoxin.adsdk.lib.model;

public class AdError {
    private final int errorCode;
    private final String message;

    public AdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static AdError noFill() { return new AdError(20001, "no fill"); }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }
}
