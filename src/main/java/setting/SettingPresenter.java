package setting;

import com.bralatro.qfyyx.base.SubscriptionManager;

/**
 * Holds the view only and starts no requests of its own; SettingActivity works from the stored
 * login.
 */
public class SettingPresenter extends SubscriptionManager {

    private SettingView mView;

    public SettingPresenter(SettingView view) {
        mView = view;
    }
}
