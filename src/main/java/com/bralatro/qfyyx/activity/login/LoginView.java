/*
 * Callbacks LoginPresenter uses to report a sent verification code and a finished login.
 */
package com.bralatro.qfyyx.activity.login;

import com.bralatro.qfyyx.base.LoadableView;
import com.bralatro.qfyyx.model.LoginBean;

public interface LoginView extends LoadableView {

    public void onVerifyCodeSent();

    public void onLoginSuccess(LoginBean bean);

}
