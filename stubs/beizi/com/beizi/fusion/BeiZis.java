// Stand-in for the BeiZi ad SDK, which can't be had: init keeps the privacy controller and succeeds.
package com.beizi.fusion;

import android.content.Context;

public final class BeiZis {
    private static BeiZiCustomController customController;

    private BeiZis() {
    }

    public static void init(Context context, String appId, BeiZiCustomController controller) {
        customController = controller;
    }

    public static BeiZiCustomController getCustomController() {
        return customController;
    }
}
