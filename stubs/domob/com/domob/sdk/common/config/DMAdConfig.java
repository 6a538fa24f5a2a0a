// Stand-in for the Domob ad SDK, which can't be had: an ad request.
package com.domob.sdk.common.config;

public class DMAdConfig {
    public DMAdConfig setRequestId(String id) { return this; }
    public DMAdConfig setCodeId(String id) { return this; }
    public DMAdConfig setTemplateViewSize(int width, int height) { return this; }
    public DMAdConfig setRewardTime(int seconds) { return this; }
    public DMAdConfig setThirdUserId(String userId) { return this; }
    public DMAdConfig setExtraData(String data) { return this; }
    public DMAdConfig setCloseVideoSound(boolean close) { return this; }
}
