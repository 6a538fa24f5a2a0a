package cn.evvitra.ad.inland.core.config;

/** An error of the RuiShi ad SDK, whose service can't be had; its loads only report 'no fill'. */
public class EvvitraAdError {
    public final int code;
    public final String desc;

    public EvvitraAdError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static EvvitraAdError noFill() { return new EvvitraAdError(-1, "no fill"); }
}
