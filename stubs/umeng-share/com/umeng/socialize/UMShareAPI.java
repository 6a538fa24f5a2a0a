// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), which Maven Central does not serve.
// The app forwards activity results and saved state to it and releases it; the ShareAction
// stand-in never leaves the app for another one, so there is no result or state to keep and these
// calls do nothing.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
