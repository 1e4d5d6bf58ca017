/*
 * Gives typed access to one fragment layout: a FrameLayout root and fourteen required children,
 * among them a RadiusImageView, a RecyclerView, several LinearLayout groups and a run of
 * TextViews. inflate() creates the layout and passes the root to bind(), which finds each child by
 * id in a fixed order and builds the instance only if all of them exist. If one is absent, bind()
 * throws a NullPointerException that names it, and no instance is made. The fields never change
 * after construction, so the binding stays tied to the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root view as passed to bind(); getRoot() returns exactly this object, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final TextView cardTimeBtn;

  @NonNull
  public final TextView cardTimePrice;

  @NonNull
  public final TextView cardVipBtn;

  /**
   * Declared as RadiusImageView, so the view under iv_user_head must be that type or a subclass,
   * or the typed result of findChildViewById fails on assignment.
   */
  @NonNull
  public final RadiusImageView ivUserHead;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llUnLogin;

  @NonNull
  public final LinearLayout llVipInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDayVipTime;

  @NonNull
  public final TextView tvNormalVipTime;

  @NonNull
  public final TextView tvTodyTime;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind(), which passes in views it has already checked for
   * null.
   */
  private FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCopy,
      @NonNull TextView cardTimeBtn, @NonNull TextView cardTimePrice, @NonNull TextView cardVipBtn,
      @NonNull RadiusImageView ivUserHead, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llUnLogin, @NonNull LinearLayout llVipInfo,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDayVipTime,
      @NonNull TextView tvNormalVipTime, @NonNull TextView tvTodyTime, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.cardTimeBtn = cardTimeBtn;
    this.cardTimePrice = cardTimePrice;
    this.cardVipBtn = cardVipBtn;
    this.ivUserHead = ivUserHead;
    this.llLogin = llLogin;
    this.llUnLogin = llUnLogin;
    this.llVipInfo = llVipInfo;
    this.recyclerView = recyclerView;
    this.tvDayVipTime = tvDayVipTime;
    this.tvNormalVipTime = tvNormalVipTime;
    this.tvTodyTime = tvTodyTime;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets each null check jump straight past the return to the shared error
    // path, keeping the id that failed in id.
    missingId: {
      id = ViewIds.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = ViewIds.card_time_btn;
      TextView cardTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardTimeBtn == null) {
        break missingId;
      }

      id = ViewIds.cardTimePrice;
      TextView cardTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (cardTimePrice == null) {
        break missingId;
      }

      id = ViewIds.card_vip_btn;
      TextView cardVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (cardVipBtn == null) {
        break missingId;
      }

      id = ViewIds.iv_user_head;
      RadiusImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = ViewIds.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      // The id is used exactly as named, ll_unLogin; if ll_login was found but this one is not,
      // the message names ll_unLogin and none of the later children are looked up.
      id = ViewIds.ll_unLogin;
      LinearLayout llUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (llUnLogin == null) {
        break missingId;
      }

      id = ViewIds.ll_vip_info;
      LinearLayout llVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVipInfo == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_day_vip_time;
      TextView tvDayVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayVipTime == null) {
        break missingId;
      }

      id = ViewIds.tv_normal_vip_time;
      TextView tvNormalVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalVipTime == null) {
        break missingId;
      }

      id = ViewIds.tv_tody_time;
      TextView tvTodyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodyTime == null) {
        break missingId;
      }

      id = ViewIds.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = ViewIds.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentMyBinding((FrameLayout) rootView, btnCopy, cardTimeBtn, cardTimePrice,
          cardVipBtn, ivUserHead, llLogin, llUnLogin, llVipInfo, recyclerView, tvDayVipTime,
          tvNormalVipTime, tvTodyTime, tvUserId, tvUserName);
    }
    // getResourceName maps the failed numeric id to its resource name for the message; it can
    // throw if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only supplies layout params; the root is added
    // to it below only if asked.
    View root = inflater.inflate(LayoutIds.fragment_my, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout stored at construction.
    return rootView;
  }
}
