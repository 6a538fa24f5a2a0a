// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: a load error; the stand-in only reports 'no fill'.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static AdError noFill() { return new AdError("4001", "no fill"); }

    public String getCode() { return code; }

    public String getDesc() { return desc; }

    public String getFullErrorInfo() { return "code=" + code + ",desc=" + desc; }

    public String printStackTrace() { return getFullErrorInfo(); }
}
