// Stand-in for the Yt SDK's cloud-task handler interface com.draletro.ui.interfaces.ICloudTask (not in the tree): what CloudTaskDispatcher, TaskPermissionRequest and the tasks call.
package com.draletro.ui.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.draletro.play.api.ActionType;

public interface ICloudTask {
    /** Binds the handler to the activity that runs the task. */
    void with(Activity activity);

    /** One task from the cloud, with its parameters. */
    void onWork(Bundle bundle);

    /** The result of an activity the task started; true when the task took it. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Data the host hands back for an action it consumed; true when the task took it. */
    boolean sendFileData(ActionType type, Object o);

    void grand(String[] permissions);

    void deny(String[] permissions);

    void denyNoAsk(String[] permissions);
}
