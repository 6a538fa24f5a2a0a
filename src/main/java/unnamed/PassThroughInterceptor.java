/*
 * OkHttp interceptor that forwards each request unchanged down the chain.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 透传拦截器
 */
public final class PassThroughInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        //复制一份request
        Request.Builder builder = chain.request()
                .newBuilder();

        // No builder calls are made, so the URL, headers and body match the incoming request.
        Request request = builder.build();
        return chain.proceed(request);
    }
}
