// Stand-in for the Baidu Mobads SDK's download dialog settings.
package com.baidu.mobads.sdk.api;

public final class BDDialogParams {
    public static final class Builder {
        public Builder setDlDialogType(int type) { return this; }
        public Builder setDlDialogAnimStyle(int style) { return this; }
        public BDDialogParams build() { return new BDDialogParams(); }
    }
}
