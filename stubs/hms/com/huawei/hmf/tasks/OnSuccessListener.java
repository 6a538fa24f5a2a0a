// Stand-in for HMS's OnSuccessListener (com.huawei.hmf.tasks), part of Huawei Mobile Services, which
// Maven Central does not serve.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
