// Stand-in for the Yt SDK's com.draletro.ui.interfaces.adapter.CloudTaskAdapter (not in the tree): base of the cloud tasks, holding the activity; every callback does nothing until a task overrides it.
package com.draletro.ui.interfaces.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draletro.play.api.ActionType;
import com.draletro.ui.interfaces.ICloudTask;

public abstract class CloudTaskAdapter implements ICloudTask {
    protected Activity mActivity;

    @Override
    public void with(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onWork(Bundle bundle) {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean sendFileData(ActionType type, Object o) {
        return false;
    }

    @Override
    public void grand(String[] permissions) {
    }

    @Override
    public void deny(String[] permissions) {
    }

    @Override
    public void denyNoAsk(String[] permissions) {
    }
}
