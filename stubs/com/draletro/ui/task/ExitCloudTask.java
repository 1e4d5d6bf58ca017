// Stand-in for the Yt SDK's com.draletro.ui.task.ExitCloudTask (not in the tree): cloud task 5, the cloud ends the game, so the play activity closes.
package com.draletro.ui.task;

import android.os.Bundle;

import com.draletro.ui.interfaces.adapter.CloudTaskAdapter;

public final class ExitCloudTask extends CloudTaskAdapter {
    @Override
    public void onWork(Bundle bundle) {
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }
}
