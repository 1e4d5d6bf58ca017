/*
 * Presenter that only keeps the EmptyView it is given and starts no requests.
 */
package presenter;

import com.bralatro.qfyyx.base.SubscriptionManager;

public class EmptyPresenter extends SubscriptionManager {

    private EmptyView mView;

    public EmptyPresenter(EmptyView view) {
        mView = view;
    }
}
