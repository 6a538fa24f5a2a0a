/*
 * Single-method callback that carries no arguments about the change.
 */
package cn.evvitra.ad.inland.util;

/** 时间选择器变化监听 */
public interface TimeSelectListener {
    void onTimeSelectChanged();
}
