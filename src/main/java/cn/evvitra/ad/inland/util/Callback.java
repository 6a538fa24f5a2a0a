/*
 * A no-argument action with no result, run through execute.
 */
package cn.evvitra.ad.inland.util;

public interface Callback {
    void execute();
}
