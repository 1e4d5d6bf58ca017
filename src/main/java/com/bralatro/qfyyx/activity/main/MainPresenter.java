/*
 * Holds the main screen's view; it makes no requests of its own beyond what SubscriptionManager
 * provides.
 */
package com.bralatro.qfyyx.activity.main;

import com.bralatro.qfyyx.base.SubscriptionManager;

public class MainPresenter extends SubscriptionManager {

    private MainView mView;

    public MainPresenter(MainView view) {
        mView = view;
    }


}
