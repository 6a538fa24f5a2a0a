// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view), which Maven
// Central does not serve: the base of the app's WXEntryActivity and WXPayEntryActivity, which
// handle WeChat's intents themselves through the WeChat SDK. Here it is a plain Activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
