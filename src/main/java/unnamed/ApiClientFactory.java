/*
 * Builds the ApiService client for a base URL the caller supplies. Every createApi call makes a
 * new OkHttpClient, with two interceptors, 30-second timeouts and retry on connection failure, and
 * a new Retrofit instance with Gson conversion. Nothing is cached between calls.
 */
package unnamed;

import retrofit2.Retrofit;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ApiClientFactory {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    /**
     * Used with TimeUnit.MILLISECONDS, so 30000 gives 30 seconds for each of connect, read and
     * write.
     */
    private static final long DEFAULT_TIMEOUT = 30000;

    public static ApiService createApi(String url) {
        // Interceptors run in the order they are added: PassThroughInterceptor first, then
        // LoggingInterceptor.
        OkHttpClient okHttpClientBuild = new OkHttpClient.Builder().addInterceptor(new PassThroughInterceptor()).addInterceptor(new LoggingInterceptor()).connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS).readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS).writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS).retryOnConnectionFailure(true).build();
        // Retrofit rejects a base URL whose path does not end in "/", so url must carry the
        // trailing slash.
        Retrofit.Builder builderClient = new Retrofit.Builder().baseUrl(url).client(okHttpClientBuild);
        Object objCreate = builderClient.addConverterFactory(new GsonRetrofitConverterFactory(new Gson())).build().create(ApiService.class);
        return (ApiService) objCreate;
    }
}
