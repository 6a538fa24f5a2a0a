// Stand-in for the FunLink ad SDK, which can't be had: a load error; the stand-in only reports 'no fill'.
package com.fl.saas.adx.base.exception;

public class FLError {
    private final int code;
    private final String msg;

    public FLError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static FLError noFill() { return new FLError(-1, "no fill"); }

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
