/*
 * Mutable holder of two public fields, a boolean flag and a String label.
 */
package cn.evvitra.ad.inland.util;

public class StatusHolder {

    public boolean flag = false;
    public String label = "";

}
