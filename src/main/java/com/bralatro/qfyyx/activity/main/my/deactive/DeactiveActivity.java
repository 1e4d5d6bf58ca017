/*
 * Lets a logged-in user deactivate their account. The back button closes the screen, and the apply
 * button opens a confirmation dialog whose confirm action asks the presenter to deactivate. The
 * presenter reports success through showDeactivated, whose dialog leads back to MainActivity.
 * Login is checked both in start and again when apply is tapped, so a user who logs out while the
 * screen is open is not asked to confirm.
 */
package com.bralatro.qfyyx.activity.main.my.deactive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.binding.DeactiveBinding;

import toast.ToastUtils;

import com.bralatro.qfyyx.activity.main.MainActivity;
import com.bralatro.qfyyx.base.BaseActivity;
import com.bralatro.qfyyx.dialog.ConfirmDialog2;
import com.bralatro.qfyyx.store.Store;

import account.DeactivePresenter;
import account.DeactiveView;

/**
 * 账号注销
 *
 */
public class DeactiveActivity extends BaseActivity<DeactiveBinding> implements DeactiveView {

  /**
   * Created in initData and released in onDestroy; the null checks cover calls made before
   * initData has run.
   */
  private DeactivePresenter mPresenter;

  private void requestDeactive() {
    if (mPresenter != null) {
      mPresenter.deactivate();
    }
  }

  private void showConfirmDialog() {
    // If the session ended after the screen opened, the screen closes instead of offering
    // deactivation.
    if (!Store.getLoginInfo().isLogin()) {
      finish();
      return;
    }
    ConfirmDialog2.show(this, "确定要注销吗？", "注销后账号将永久封禁，无法使用", "取消", null, "确定",
        () -> {
          requestDeactive();
        });
  }

  private void goToMain() {
    Intent intent = new Intent(this, MainActivity.class);
    // With CLEAR_TOP plus SINGLE_TOP, a MainActivity already in the back stack has the screens
    // above it removed and gets this intent itself rather than a new instance being created;
    // finish then closes this screen as well.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    finish();
  }

  //********************************* action *********************************
  private void onBackClick(View view) {
    finish();
  }

  private void onApplyClick(View view) {
    showConfirmDialog();
  }

  //********************************* super *********************************
  public static void start(Context context) {
    // The login check happens before launch, so a logged-out caller gets a toast and no screen.
    if (!Store.getLoginInfo().isLogin()) {
      ToastUtils.show("请先登录");
      return;
    }
    Intent intent = new Intent(context, DeactiveActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void initData(@Nullable Bundle savedInstanceState) {
    mPresenter = new DeactivePresenter(this);
  }

  @Override
  public void initListeners() {
    mBinding.back.setOnClickListener(this::onBackClick);
    mBinding.btnApplyDeactive.setOnClickListener(this::onApplyClick);
  }

  @Override
  protected DeactiveBinding createBinding(LayoutInflater inflater) {
    return DeactiveBinding.inflate(inflater);
  }

  //********************************* MVP *********************************
  @Override
  public void showDeactivated() {
    // Passes goToMain as the action paired with the 我知道了 button text, so acknowledging the dialog
    // leaves this screen for MainActivity.
    ConfirmDialog2.create(this, "已注销", "您的账号已经注销，无法使用", "我知道了",
        () -> goToMain(),
        null, null,
        false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mPresenter != null) {
      mPresenter.clear();
    }
  }
}
