/*
 * Gives typed access to fourteen required child views of one dialog layout and to its FrameLayout
 * root. inflate() creates the layout from its resource and hands the root to bind(). bind() looks
 * the children up by id in a fixed order, from btn_account_add to tv_title. It then either builds
 * an instance through the private constructor or throws, naming the first id it did not find. All
 * fields are final, so an instance keeps pointing at the views found when bind() ran, and
 * getRoot() returns the same root that was passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class DialogAccountChooseBinding implements ViewBinding {
  /**
   * Holds the view passed to bind(); because bind() casts it, a layout whose root is not a
   * FrameLayout fails there rather than here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAccountAdd;

  @NonNull
  public final CardView btnAddAccount;

  @NonNull
  public final CardView btnBuyAccount;

  @NonNull
  public final LinearLayout btnManualLogin;

  @NonNull
  public final TextView btnManualLoginPlay;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final CardView cvBuyAccount;

  @NonNull
  public final FrameLayout flBuyAccount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddNewAccount;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLogoDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns and does no checks of its own; it relies on bind() having rejected every missing
   * child before calling it.
   */
  private DialogAccountChooseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAccountAdd, @NonNull CardView btnAddAccount,
      @NonNull CardView btnBuyAccount, @NonNull LinearLayout btnManualLogin,
      @NonNull TextView btnManualLoginPlay, @NonNull TextView btnPlay,
      @NonNull CardView cvBuyAccount, @NonNull FrameLayout flBuyAccount,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAddNewAccount,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvLogoDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccountAdd = btnAccountAdd;
    this.btnAddAccount = btnAddAccount;
    this.btnBuyAccount = btnBuyAccount;
    this.btnManualLogin = btnManualLogin;
    this.btnManualLoginPlay = btnManualLoginPlay;
    this.btnPlay = btnPlay;
    this.cvBuyAccount = cvBuyAccount;
    this.flBuyAccount = flBuyAccount;
    this.ivClose = ivClose;
    this.llAddNewAccount = llAddNewAccount;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.tvLogoDesc = tvLogoDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAccountChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every failed lookup breaks to the code after this block, so the return inside it runs only
    // when all fourteen children were found.
    missingId: {
      id = ViewIds.btn_account_add;
      LinearLayout btnAccountAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountAdd == null) {
        break missingId;
      }

      id = ViewIds.btn_add_account;
      CardView btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = ViewIds.btn_buy_account;
      CardView btnBuyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAccount == null) {
        break missingId;
      }

      id = ViewIds.btn_manual_login;
      LinearLayout btnManualLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnManualLogin == null) {
        break missingId;
      }

      id = ViewIds.btn_manual_login_play;
      TextView btnManualLoginPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnManualLoginPlay == null) {
        break missingId;
      }

      id = ViewIds.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = ViewIds.cv_buy_account;
      CardView cvBuyAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyAccount == null) {
        break missingId;
      }

      id = ViewIds.fl_buy_account;
      FrameLayout flBuyAccount = ViewBindings.findChildViewById(rootView, id);
      if (flBuyAccount == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ll_add_new_account;
      LinearLayout llAddNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewAccount == null) {
        break missingId;
      }

      id = ViewIds.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Checked after ll_bottom and before tv_logo_desc. When several children are missing, only
      // the first in this order is reported; for example, with both recyclerView and tv_title
      // absent, the message names recyclerView.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_logo_desc;
      TextView tvLogoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup succeeded; a root of another type
      // throws ClassCastException here instead of the NullPointerException below.
      return new DialogAccountChooseBinding((FrameLayout) rootView, btnAccountAdd, btnAddAccount,
          btnBuyAccount, btnManualLogin, btnManualLoginPlay, btnPlay, cvBuyAccount, flBuyAccount,
          ivClose, llAddNewAccount, llBottom, recyclerView, tvLogoDesc, tvTitle);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into a readable
    // name, so the message shows which child is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAccountChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params be built for that
    // parent without adding the root to it.
    View root = inflater.inflate(LayoutIds.dialog_account_choose, parent, false);
    // Attaching is done here only on request; with attachToParent true, parent must not be null,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout instance that bind() received, not a new lookup.
    return rootView;
  }
}
