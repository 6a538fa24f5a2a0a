/*
 * RemoteCall that sends the stored TelemetryData through the client's service, then completes the
 * task. accept casts the client and task source, passes the data to zae, and sets a null result.
 */
package cn.evvitra.ad.inland.util;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;

/**
 * 位于cn.evvitra.ad.inland.util包中的"TelemetryRemoteCall"类.
 * 描述：遥测远程呼叫
 */
public final class TelemetryRemoteCall implements RemoteCall {

    public final TelemetryData telemetryData;

    public TelemetryRemoteCall(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    // 接受
    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        TelemetryData telemetryData = this.telemetryData;
        TelemetryServiceClient connection = (TelemetryServiceClient) client;
        TaskResultSource completer = (TaskResultSource) taskSource;
        int clientFlags = TelemetryLogger.clientFlags;
        ((zai) connection.getService()).zae(telemetryData);
        // Reached only after zae returns; if it throws RemoteException, no result is set here.
        completer.setResult(null);
    }
}
