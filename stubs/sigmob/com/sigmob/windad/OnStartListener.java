// Stand-in for the Sigmob SDK's start result callback.
package com.sigmob.windad;

public interface OnStartListener {
    void onStartSuccess();

    void onStartFail(String error);
}
