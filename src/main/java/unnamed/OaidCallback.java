package unnamed;

import android.content.Context;

import cn.evvitra.ad.inland.util.OaidListener;

import com.google.gson.Gson;
import com.teltalor.sdk.datasource.bean.DeviceInfo;

/**
 * OAID 获取回调
 */
public final class OaidCallback implements OaidListener {

    public final DeviceInfoHelper helper;
    public final Context context;

    public OaidCallback(DeviceInfoHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onOAIDGetComplete(String oaid) {
        // Changes only an existing DeviceInfo. A null oaid is stored as an empty string, and the
        // whole object is written as Gson JSON under "DeviceInfo".
        DeviceInfo mDeviceInfo = DeviceInfoHelper.getDeviceInfo(this.helper);
        if (mDeviceInfo != null) {
            Context context = this.context;
            if (oaid == null) {
                oaid = "";
            }
            mDeviceInfo.setOaId(oaid);
            AdPrefs.getInstance(context).putString("DeviceInfo", new Gson().toJson(mDeviceInfo)).commit();
        }
        // 记录获取成功
        AdUtils.logDebug("getOAID___Success," +
                "TosinSDKDeviceInfo=" +
                new Gson().toJson(DeviceInfoHelper.getDeviceInfo(
                        this.helper)));
    }

    /**
     * Errors are only logged; the stored device info is left unchanged.
     */
    @Override
    public void onOAIDGetError(Exception exception) {
        // 记录获取失败
        StringLogUtil.appendAndLog(
                new StringBuilder("getOAID___error=="),
                exception != null ?
                        exception.getMessage() :
                        null
        );
    }
}
