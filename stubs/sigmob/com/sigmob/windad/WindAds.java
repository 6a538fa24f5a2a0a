// Stand-in for the Sigmob ad SDK's entry class, which can't be had: init and start succeed and nothing is loaded.
package com.sigmob.windad;

import android.content.Context;

public final class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    public static WindAds sharedAds() { return INSTANCE; }

    private boolean personalized = true;

    public boolean isPersonalizedAdvertisingOn() { return personalized; }

    public void setPersonalizedAdvertisingOn(boolean on) { personalized = on; }

    public boolean init(Context context, WindAdOptions options, OnInitializationListener listener) {
        if (listener != null) listener.onInitializationSuccess();
        return true;
    }

    public boolean start(OnStartListener listener) {
        if (listener != null) listener.onStartSuccess();
        return true;
    }
}
