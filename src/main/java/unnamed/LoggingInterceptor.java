/*
 * OkHttp interceptor that lets the request proceed and then logs a framed summary once the
 * response arrives. The summary holds URL, method, trackId, ad type, behavior type and the
 * response text. It decrypts the request body with the shared AES encryptor and reads it as JSON.
 * Reading the response body consumes it, so a new response is built from the read text and
 * returned in its place. Logging problems never stop the response from being returned.
 */
package unnamed;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum;
import com.teltalor.sdk.utils.AesCbcEncryptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response response = chain.proceed(chain.request());
        // Responses with no body, or no content type, are returned untouched and their body is
        // never read.
        if ((response.body() != null ? response.body().contentType() : null) == null) {
            return response;
        }
        ResponseBody body = response.body();
        MediaType mediaType = body != null ? body.contentType() : null;
        ResponseBody body2 = response.body();
        // string() consumes the body stream, which is why the response is rebuilt from this text
        // before returning.
        String responseText = body2 != null ? body2.string() : null;
        RequestBody requestBody = chain.request().body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // The request body is copied into a Buffer for logging. The request has already been
            // sent by proceed above.
            requestBody.writeTo(buffer);
            String requestText = buffer.readUtf8();
            try {
                StringBuilder sbAppend = new StringBuilder().append("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n");
                StringBuilder sbAppend2 = sbAppend.append("\u2551 请求地址：" + chain.request().url() + "\n").append("\u2551 请求方式：" + chain.request().method() + "\n");
                AesCbcEncryptor instance = AesCbcEncryptor.Companion.getInstance();
                Intrinsics.checkNotNull(requestText);
                // The request text is treated as ciphertext. If decryption or JSON parsing throws,
                // the catch below skips the log, and the rebuilt response is still returned.
                String strDecrypt = instance.decrypt(requestText);
                JSONObject jSONObject = new JSONObject(strDecrypt);
                if (jSONObject.has("trackId")) {
                    sbAppend2.append("\u2551 请求TrackId：" + jSONObject.get("trackId") + "\n");
                }
                if (jSONObject.has("adType")) {
                    // An adType code with no enum entry yields null, and "null" is printed in the
                    // summary.
                    PostionEnum postionEnum = PostionEnum.Companion.get(jSONObject.optInt("adType", 0));
                    sbAppend2.append("\u2551 请求广告类型：" + (postionEnum != null ? postionEnum.getContent() : null) + "\n");
                }
                if (jSONObject.has("requestBehaviorType")) {
                    SDKRequestBehaviorTypeEnum behaviorTypeEnum = SDKRequestBehaviorTypeEnum.Companion.get(jSONObject.optInt("requestBehaviorType", 0));
                    sbAppend2.append("\u2551 行为类型：" + (behaviorTypeEnum != null ? behaviorTypeEnum.getContent() : null) + "\n");
                }
                sbAppend2.append("\u2551 请求结果：" + responseText + "\n").append("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                AdConfig2 sdkConfig = AdConfig2.INSTANCE;
                sdkConfig.getClass();
                // The summary is written to Logcat only after the SDK reports it is initialized,
                // and otherwise it is built and discarded.
                if (AdConfig2.getInitialized()) {
                    String summary = sbAppend2.toString();
                    Intrinsics.checkNotNullExpressionValue(summary, "toString(...)");
                    Log.i("Tosin_Ad_Request", summary);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // A null body text becomes an empty body, and the original media type is kept on the
        // rebuilt body.
        String bodyText = responseText == null ? "" : responseText;
        Response responseBuild = response.newBuilder().body(ResponseBody.create(mediaType, bodyText)).build();
        Intrinsics.checkNotNullExpressionValue(responseBuild, "build(...)");
        return responseBuild;
    }
}
