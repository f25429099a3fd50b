// Stand-in for the El channel SDK's callback interface (a sign-in and billing service, not rebuilt).
package com.el.sdk.interfaces;

import com.el.sdk.bean.CpuserDao;

public interface SDKDockingInterface {
    void sdk_initOnSuccess(int code);

    void sdk_loginOnSuccess(CpuserDao cpuserDao);

    void sdk_releOnsuccess(int code);

    void sdk_loginoutOnsuccess(int code);

    void sdk_payOnsuccess(int code, String product_name, String money);
}
