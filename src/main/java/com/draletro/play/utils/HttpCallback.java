/*
 * Receives request outcomes and supplies the event listener, possibly null, for each call.
 */
package com.draletro.play.utils;

public interface HttpCallback {
    void onSuccess(String rsp, long timestamp);
    void onFailure(int code, String rsp);

    HttpEventLogger getEventListener();
}
