/*
 * Handles the payment callbacks that the WeChat Open SDK routes to this activity and passes each
 * result to the shared WeChatPay object. onCreate and onNewIntent both feed the incoming intent to
 * that object's API, which dispatches back to onReq or onResp. Payment and message-send responses
 * finish the activity, while other response types keep it open.
 */
package app.dallatra.com.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.evvitra.ad.inland.util.WeChatPay;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXPayEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {


    public String logTag= WXPayEntryActivity.class.getSimpleName();

    public String getWXAppId(){
        // Every WeChatPay.getInstance call in this class takes its id from here, so all three use
        // the same fixed value.
        return "appid";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WeChatPay.getInstance(this,getWXAppId()).getWXApi().handleIntent(this.getIntent(),this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so a later getIntent returns it and not the one that launched the
        // activity.
        this.setIntent(intent);
        WeChatPay.getInstance(this,getWXAppId()).getWXApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(logTag, "BaseReq: " + new Gson().toJson(req));
        // Requests are logged and the activity closes without replying.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only the type and error code are logged; the full response may carry auth codes or payment data
        Log.d(logTag, "BaseResp: errCode:" + resp.errCode+",type:"+resp.getType());
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Defaults to empty, so onResp receives a non-null string even when a pay-typed
            // response is not a PayResp.
            String extData = "";
            if (resp instanceof PayResp) {
                PayResp payResp = (PayResp) resp;
                extData = payResp.extData;
            }
            WeChatPay.getInstance(this,getWXAppId()).onResp(extData,resp.errCode);
            finish();
        } else {
            if(resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                finish();
            }
        }
    }
}
