/*
 * Watches each HTTP response on the OkHttp chain and returns it unchanged. The request is passed
 * on as is. A 401 status tells the shared Cactus instance that the token expired, and a 500 status
 * posts an error toast through the main handler. Every response is then logged with its URL and
 * status code.
 */
package cn.evvitra.ad.inland.util;

import android.content.Context;

import com.gyf.cactus.Cactus;
import com.gyf.cactus.ext.CactusExtKt;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class ResponseInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {

        Response response = chain.proceed(chain.request());

        switch (response.code()) {
            case 401:
                Cactus.Companion.getInstance().onTokenExpired();
                break;
            case 500:// 服务异常
                // The toast is posted to the main handler rather than shown here on the thread
                // running intercept.
                CactusExtKt.getSMainHandler().post(ResponseInterceptor::showServiceError);
                break;
        }

        // Logs every response, including the 401 and 500 cases handled above.
        DrivingLog.debug("driving_net", chain.request().url() + "，code:" + response.code());

        return response;
    }

    public static final void showServiceError() {
        Context context = Cactus.Companion.getInstance().getMContext();
        // With no stored context, no toast is shown.
        if (null != context) {
            ToastKt.toast(context, "服务异常");
        }
    }
}
