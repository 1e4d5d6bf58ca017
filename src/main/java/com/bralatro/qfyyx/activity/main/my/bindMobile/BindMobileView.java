/*
 * Callbacks the bind-mobile presenter uses to report a sent code and a bind outcome to the screen.
 */
package com.bralatro.qfyyx.activity.main.my.bindMobile;

import com.bralatro.qfyyx.base.LoadableView;

public interface BindMobileView extends LoadableView {
    void onVerifyCodeSent();

    /**
     * @param type 1,绑定成功。2绑定失败,3手机号已注册
     */
    void onBindResult(int type);
}
