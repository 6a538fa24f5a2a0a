// Stand-in for HMS's OnFailureListener (com.huawei.hmf.tasks), part of Huawei Mobile Services, which
// Maven Central does not serve.
package com.huawei.hmf.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
