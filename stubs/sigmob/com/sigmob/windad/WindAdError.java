// Stand-in for the Sigmob ad SDK, which can't be had: a load error; the stand-in only reports 'no fill'.
package com.sigmob.windad;

public class WindAdError {
    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static WindAdError noFill() { return new WindAdError(600100, "no fill"); }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }
}
