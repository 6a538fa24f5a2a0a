package cn.evvitra.ad.inland.util;

import java.util.List;

/** The outcome of a PermissionChecker request. */
public interface OnPermissionCallback {

    /** @param allGranted whether every requested permission was granted */
    void onGranted(List<String> permissions, boolean allGranted);

    /** @param doNotAskAgain whether the system will show no more prompts for one of them */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
