// Stand-in for okhttputils (com.zhy, not served on Maven Central): only the members this app calls.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

/** Entry to simple requests; see RequestCall for how they are sent. */
public class OkHttpUtils {
    public static GetBuilder get() {
        return new GetBuilder();
    }
}
