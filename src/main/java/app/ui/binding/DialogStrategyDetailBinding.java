/*
 * Binds the strategy detail dialog's layout to typed fields for its close button, title and web
 * view. inflate defers to bind, which checks the three children in order and throws on the first
 * one missing, naming its id. On success, the FrameLayout root and the three children are stored
 * in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

/** Binding for dialog_strategy_detail.xml strategy detail dialog. */
public final class DialogStrategyDetailBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView btnClose;

  public final TextView tvTitle;

  public final WebView webStrategy;

  private DialogStrategyDetailBinding(FrameLayout rootView, ImageView btnClose,
      TextView tvTitle, WebView webStrategy) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.webStrategy = webStrategy;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here, so callers always pass a parent and the attach flag. With
   * attachToParent true, parent must be non-null because addView is called on it.
   */
  public static DialogStrategyDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_strategy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogStrategyDetailBinding bind(View rootView) {
    // As in the player binding, this tracks the current lookup, so the thrown message names the
    // view that was missing.
    int id;
    missingId: {
      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.web_strategy;
      WebView webStrategy = ViewBindings.findChildViewById(rootView, id);
      if (webStrategy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new DialogStrategyDetailBinding((FrameLayout) rootView, btnClose, tvTitle, webStrategy);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
