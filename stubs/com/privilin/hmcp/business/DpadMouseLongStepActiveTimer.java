// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.business.DpadMouseLongStepActiveTimer (not served): only the members this app and its SDK files call.
package com.privilin.hmcp.business;

import android.view.KeyEvent;

/**
 * The task DpadMouseModel posts when a D-pad key is held: when it runs, the key's long mouse step becomes active and
 * the listener hears of it with the key's event, unless the timer was cancelled first.
 */
public class DpadMouseLongStepActiveTimer implements Runnable {

    public interface DpadMouseLongStepActiveTimerListener {
        void onLongStepActive(KeyEvent event);
    }

    private DpadMouseLongStepActiveTimerListener listener;
    private KeyEvent event;
    private boolean cancelled;

    public void setListener(DpadMouseLongStepActiveTimerListener listener) {
        this.listener = listener;
    }

    public void setEvent(KeyEvent event) {
        this.event = event;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (!cancelled && listener != null) {
            listener.onLongStepActive(event);
        }
    }
}
