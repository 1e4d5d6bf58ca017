// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.listeners.AudioRecordSourceCallback (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.beans.RecordParameter;

public interface AudioRecordSourceCallback {
    void onAudioRecordStart(RecordParameter parameter);

    void onAudioRecordStop();

    void onAudioRecordError(String error);
}
