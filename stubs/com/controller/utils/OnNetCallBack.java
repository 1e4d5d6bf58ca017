// Stand-in for the Yt gamepad SDK's com.controller.utils.OnNetCallBack (not served): the result of NetWorkUtils.httpGetAysnc.
package com.controller.utils;

public interface OnNetCallBack {
    void onSuccess(String body);

    void onRetryError(String msg);
}
