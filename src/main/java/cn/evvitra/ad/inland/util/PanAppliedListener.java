/*
 * Callback interface whose one method takes and returns nothing.
 */
package cn.evvitra.ad.inland.util;

public interface PanAppliedListener {
    void panApplied();
}
