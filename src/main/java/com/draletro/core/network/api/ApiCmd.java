/*
 * Gives each signalling command its numeric ID; each request's reply uses the next number, for
 * example 10000 and 10001.
 */
package com.draletro.core.network.api;

/**
 * 信令cmdID
 */
public enum ApiCmd {

    REQ_STARTPLAY(10000), RSP_STARTPLAY(10001), REQ_STOPPLAY(10002), RSP_STOPPLAY(10003), NOTIFY(10008),

    END(0);

    int mCmdID;

    ApiCmd(int cmdID) {
        mCmdID = cmdID;
    }

    public int getCmdID() {
        return mCmdID;
    }
}
