/*
 * Gives Java code access to a native library: the static block loads SysUtils when the class is
 * first initialized, and the three getNative wrappers forward to the matching native getters.
 */
package com.jalnotra.utils;

public class SystemInfo {
    static {
        // If the library cannot be loaded, class initialization fails and none of these native
        // methods can run.
        System.loadLibrary("SysUtils");
    }

    public static native String getBoot();
    public static native String getUpdate();
    public static native int i(Object param0, String param1, String param2, int param3);
    public static native String p(String param0, String param1);
    public static native String getHost();
    public static native int s(Object param0, String param1, int param2);
    public static native int v(Object param0);
    public static native void doLeakCheckAndExit();
    public static String getNativeBoot(){return getBoot();}
    public static String getNativeUpdate(){return getUpdate();}
    public static String getNativeHost(){return getHost();}
    public static native String e(String param0);
    public static native String d(String param0);
}
