/*
 * Binds the history screen layout, rooted at a LinearLayout, exposing the back image, a
 * SlidingTabLayout and a ViewPager. inflate(inflater) is the parentless shortcut, and
 * inflateAttach inflates LayoutIds.activity_history and passes the root to bind. bind resolves the
 * three children in that order or throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class HistoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private HistoryActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent-derived layout params and stays
    // detached; callers place it themselves.
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static HistoryActivityBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_history, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // A missing slidingTabLayout, for example, exits here with id equal to
    // ViewIds.slidingTabLayout, so viewPager is never looked up.
    missingId: {
      id = ViewIds.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException when bind is given a root of
      // another type.
      return new HistoryActivityBinding((LinearLayout) rootView, back, slidingTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
