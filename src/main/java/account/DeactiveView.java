package account;

import com.bralatro.qfyyx.base.LoadableView;

public interface DeactiveView extends LoadableView {

    /**
     * Called only when the server reports the account deactivated; the stored login is already
     * cleared then.
     */
    void showDeactivated();
}
