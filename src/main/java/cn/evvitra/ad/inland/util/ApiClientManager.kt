/*
 * Builds the app's HTTP stack. One shared OkHttpClient backs every Retrofit instance that
 * buildRetrofit and buildWeather create, and the last one built is kept in retrofit. Base URLs
 * follow DrivingPrefs.env, and isOwnHost reuses them to tell the app's own pages apart. Each
 * request passes the logger, then ResponseInterceptor, then addAuthHeader. addAuthHeader adds a
 * Referer and, when a token is found in DrivingPrefs or the stored user, an Authorization header.
 */
package cn.evvitra.ad.inland.util

import android.net.Uri
import android.text.TextUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit as RetrofitBuilder
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as RxCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory

object ApiClientManager {

    /**
     * Created once, on first access to the object, so DrivingPrefs.isOpenLog is read only then,
     * and ConnectionPoolHolder.inst must already be set or the !! throws.
     */
    private var client: OkHttpClient = createHttpClient()
    /**
     * Overwritten by each buildRetrofit or buildWeather call, including the one inside isOwnHost,
     * so it holds whichever was built last.
     */
    var retrofit: RetrofitBuilder? = null
    /**
     * Any env other than "dev" gets the production base, including "local", which buildRetrofit
     * handles separately; path is appended as is.
     */
    fun getWebUrl(path: String): String {
        var base = ""
        if (DrivingPrefs.env == "dev") {
            base = "http://203.0.113.10:9010/"
        } else {
            base = "https://www.site-host.example/"
        }
        return base + path
    }

    /**
     * Whether url lies on one of the app's own hosts for the current env (getWebUrl's or
     * buildRetrofit's): only such pages are given the user's token.
     */
    fun isOwnHost(url: String?): Boolean {
        // A null url, or one that parses without a host such as a bare path, is never treated as
        // own.
        val host = Uri.parse(url ?: return false).host ?: return false
        // Only hosts are compared, not scheme or port; calling buildRetrofit here also replaces
        // the shared retrofit field.
        return host == Uri.parse(getWebUrl("")).host || host == buildRetrofit().baseUrl().host()
    }

    /**
     * pre is appended right after host and port, e.g. "/v2/"; Retrofit rejects a base URL whose
     * path does not end in a slash.
     */
    fun buildRetrofit(pre: String = ""): RetrofitBuilder {
        val url = when (DrivingPrefs.env) {
            "local" -> "http://192.168.0.117:10020$pre"
            "dev" -> "http://203.0.113.10:20020$pre"
            else -> "https://api.app-host.example$pre"
        }

        retrofit = RetrofitBuilder.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(JsonConverterFactory.create(JsonUtils.gson))
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
        return retrofit!!
    }


    fun buildWeather(baseUrl: String = ""): RetrofitBuilder {

        retrofit = RetrofitBuilder.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(JsonConverterFactory.create(JsonUtils.gson))
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
        return retrofit!!
    }


    /**
     * Both in seconds; the write timeout below uses the same 60 as a literal.
     */
    const val connectTimeout = 60L
    const val readTimeout = 60L

    private fun createHttpClient(): OkHttpClient {
        // BODY logs headers and full bodies of every call, while NONE silences the logger.
        val logging = HttpLoggingInterceptor()
        if (DrivingPrefs.isOpenLog) {
            logging.level = HttpLoggingInterceptor.Level.BODY
        } else {
            logging.level = HttpLoggingInterceptor.Level.NONE
        }

        // Application interceptors run in the order added, so the logger sees the request before
        // addAuthHeader adds Referer and Authorization.
        return RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            .connectionPool(ConnectionPoolHolder.inst!!)
            .addInterceptor(logging)
            .addInterceptor(ResponseInterceptor())
            .addInterceptor(Interceptor { token -> addAuthHeader(token) }) // 添加token头
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS) // 全局写超时
            .retryOnConnectionFailure(true) // 失败自动重试
            .build()
    }

    // 使用系统默认证书校验
    private class SystemTrustManager : X509TrustManager {
        private val delegate: X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).let { factory ->
                factory.init(null as KeyStore?)
                factory.trustManagers.filterIsInstance<X509TrustManager>().first()
            }

        override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }
    }


    private fun verifyHostname(hostname: String?, session: SSLSession?): Boolean {
        return checkHostname(hostname, session)
    }

    fun checkHostname(hostname: String?, session: SSLSession?): Boolean {
        // 使用系统默认主机名校验
        if (hostname == null || session == null) return false
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    /**
     * Referer goes on every request. Authorization is the DrivingPrefs token with a Bearer prefix,
     * otherwise the stored user's appToken with no prefix. Either way it is left out for any path
     * containing juhe.
     */
    private fun addAuthHeader(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val path = originalRequest.url().url().path
        var token: String? = DrivingPrefs.getToken()
        val newRequestBuilder: Request.Builder =
            originalRequest.newBuilder().addHeader("Referer", "http://localhost:8081")
        // 合并之前的header

        if (!TextUtils.isEmpty(token)) {
            DrivingLog.debug("okhttp,token：Bearer ******")
            if (!path.contains("juhe"))
                newRequestBuilder.addHeader("Authorization", "Bearer $token")
        } else {
            // Reached only when DrivingPrefs has no token; this database read runs on the thread
            // executing the call, once per such request.
            val user = DbUserRepository.getDbUser(DrivingPrefs.userId)
            token = user?.appToken
            if (!TextUtils.isEmpty(token)) {
                DrivingLog.debug("okhttp,appToken：******")
                if (!path.contains("juhe"))
                    newRequestBuilder.addHeader("Authorization", "$token")
            }
        }
        return chain.proceed(newRequestBuilder.build())
    }
}
