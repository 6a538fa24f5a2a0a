// Stand-in for RetrofitUrlManager (me.jessyan, not served on Maven Central): only the members this app calls.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

/**
 * The app switches no base URLs at run time, so with() hands the client builder back as it is; the
 * base URL the app's Retrofit is built with stays in force.
 */
public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
