// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: a load error; the stand-in only reports 'no fill'.
package com.ubix.ssp.open;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static AdError noFill() { return new AdError(-1, "no fill"); }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }
}
