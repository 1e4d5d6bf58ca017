/*
 * Binds the eight child views of the room creation layout (back, btnCreate, etGameName, etNum,
 * etPswd, etTitle, ivGameIcon, llSelectGame) to public final fields under a LinearLayout root.
 * Either inflate overload builds LayoutIds.activity_room_create and routes the root through bind.
 * bind resolves the children in declaration order and throws naming the first one absent. The
 * one-argument inflate is the detached case with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class RoomCreateBinding implements ViewBinding{
  private final LinearLayout rootView;

  public final ImageView back;

  public final TextView btnCreate;

  public final TextView etGameName;

  public final EditText etNum;

  public final EditText etPswd;

  public final EditText etTitle;

  public final ImageView ivGameIcon;

  public final LinearLayout llSelectGame;

  /**
   * Private constructor: bind is the only caller, so a RoomCreateBinding exists only when all
   * eight views were found.
   */
  private RoomCreateBinding(LinearLayout rootView, ImageView back, TextView btnCreate,
      TextView etGameName, EditText etNum, EditText etPswd, EditText etTitle, ImageView ivGameIcon,
      LinearLayout llSelectGame) {
    this.rootView = rootView;
    this.back = back;
    this.btnCreate = btnCreate;
    this.etGameName = etGameName;
    this.etNum = etNum;
    this.etPswd = etPswd;
    this.etTitle = etTitle;
    this.ivGameIcon = ivGameIcon;
    this.llSelectGame = llSelectGame;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup's result type comes from the variable it is assigned to, so etGameName is taken as
   * a TextView while etNum, etPswd and etTitle are EditTexts. A view of an incompatible class
   * under one of these ids fails with ClassCastException rather than the missing-view message.
   */
  public static RoomCreateBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = ViewIds.et_game_name;
      TextView etGameName = ViewBindings.findChildViewById(rootView, id);
      if (etGameName == null) {
        break missingId;
      }

      id = ViewIds.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = ViewIds.et_pswd;
      EditText etPswd = ViewBindings.findChildViewById(rootView, id);
      if (etPswd == null) {
        break missingId;
      }

      id = ViewIds.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_select_game;
      LinearLayout llSelectGame = ViewBindings.findChildViewById(rootView, id);
      if (llSelectGame == null) {
        break missingId;
      }

      return new RoomCreateBinding((LinearLayout) rootView, back, btnCreate, etGameName, etNum,
          etPswd, etTitle, ivGameIcon, llSelectGame);
    }
    // Reached only by a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent and false, so the inflater has no parent to build layout params for the
   * root from, and nothing is attached.
   */
  public static RoomCreateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomCreateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's root instead of parent.
    View root = inflater.inflate(LayoutIds.activity_room_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
