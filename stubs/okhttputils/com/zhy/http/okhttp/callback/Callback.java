// Stand-in for okhttputils (com.zhy, not served on Maven Central): only the members this app calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Turns a response into a T (in the background), then reports it or the failure. */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
