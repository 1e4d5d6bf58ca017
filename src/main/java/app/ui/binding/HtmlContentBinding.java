/*
 * Binds the HTML-content screen: inflate builds the layout, and bind looks up the back button, the
 * title and the web view by id, failing with the name of the first missing id. The root must be a
 * LinearLayout, since bind casts it to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class HtmlContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private HtmlContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater still gets parent so the root's layout params match that container.
   */
  @NonNull
  public static HtmlContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_html_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // The lookups run back, tv_title, webview in that order, so if both tv_title and webview are
    // absent, the message names tv_title.
    missingId: {
      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new HtmlContentBinding((LinearLayout) rootView, back, tvTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
