/*
 * Gives typed access to the views of the LayoutIds.activity_main layout: a FrameLayout root
 * holding a CommonTabLayout and a FrameLayout child. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or pass an already inflated view straight
 * to bind. bind finds every required child by ID before it builds the instance, so no binding is
 * ever constructed with a missing view. The fields are final and are set once in the private
 * constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.flyco.tablayout.CommonTabLayout;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final FrameLayout flLayout;

  private MainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTabLayout commonTabLayout, @NonNull FrameLayout flLayout) {
    this.rootView = rootView;
    this.commonTabLayout = commonTabLayout;
    this.flLayout = flLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root gets no layout params from a parent
    // and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout params
    // and the returned view is the layout root itself; the addView below does any attaching.
    View root = inflater.inflate(LayoutIds.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null; the
      // one-argument overload passes false and skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ViewIds.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = ViewIds.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new MainActivityBinding((FrameLayout) rootView, commonTabLayout, flLayout);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
