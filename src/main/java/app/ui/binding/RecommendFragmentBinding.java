/*
 * Binds the recommend fragment layout: a FrameLayout root with a top bar, a search bar, a tab
 * container with three tab LinearLayouts, three tab label TextViews, three indicator Views and a
 * ViewPager. inflate expands fragment_recommend and hands the root to bind. bind resolves all
 * thirteen ids in a fixed order and returns an immutable instance, or throws naming the first id
 * that could not be found. Because every view is required, a layout that removes any one of them,
 * such as a single indicator, makes binding fail. Callers then work with the public final fields
 * directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class RecommendFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The three indicator fields are declared as plain View, so any view class with the matching id
   * passes the lookup without a type-cast failure.
   */
  public final View indicatorAll;

  public final View indicatorRecent;

  public final View indicatorRecommend;

  public final LinearLayout llTopBar;

  public final LinearLayout searchBar;

  public final LinearLayout tabAll;

  public final LinearLayout tabContainer;

  public final LinearLayout tabRecent;

  public final LinearLayout tabRecommend;

  public final TextView tvTabAll;

  public final TextView tvTabRecent;

  public final TextView tvTabRecommend;

  public final ViewPager viewPager;

  private RecommendFragmentBinding(FrameLayout rootView, View indicatorAll, View indicatorRecent,
      View indicatorRecommend, LinearLayout llTopBar, LinearLayout searchBar, LinearLayout tabAll,
      LinearLayout tabContainer, LinearLayout tabRecent, LinearLayout tabRecommend,
      TextView tvTabAll, TextView tvTabRecent, TextView tvTabRecommend, ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorAll = indicatorAll;
    this.indicatorRecent = indicatorRecent;
    this.indicatorRecommend = indicatorRecommend;
    this.llTopBar = llTopBar;
    this.searchBar = searchBar;
    this.tabAll = tabAll;
    this.tabContainer = tabContainer;
    this.tabRecent = tabRecent;
    this.tabRecommend = tabRecommend;
    this.tvTabAll = tvTabAll;
    this.tvTabRecent = tvTabRecent;
    this.tvTabRecommend = tvTabRecommend;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Thirteen lookups run in the order the fields are declared, from indicatorAll to viewPager.
   * Each must succeed before the next one is attempted, and the root is cast to FrameLayout only
   * after all of them pass. A view found under one of the ids but of the wrong class, for example
   * a non-LinearLayout under tabAll, throws ClassCastException at its assignment rather than the
   * missing-view error.
   */
  public static RecommendFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.indicatorAll;
      View indicatorAll = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAll == null) {
        break missingId;
      }

      id = ViewIds.indicatorRecent;
      View indicatorRecent = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecent == null) {
        break missingId;
      }

      id = ViewIds.indicatorRecommend;
      View indicatorRecommend = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecommend == null) {
        break missingId;
      }

      id = ViewIds.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = ViewIds.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.tabAll;
      LinearLayout tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = ViewIds.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = ViewIds.tabRecent;
      LinearLayout tabRecent = ViewBindings.findChildViewById(rootView, id);
      if (tabRecent == null) {
        break missingId;
      }

      id = ViewIds.tabRecommend;
      LinearLayout tabRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tabRecommend == null) {
        break missingId;
      }

      id = ViewIds.tvTabAll;
      TextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAll == null) {
        break missingId;
      }

      id = ViewIds.tvTabRecent;
      TextView tvTabRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRecent == null) {
        break missingId;
      }

      id = ViewIds.tvTabRecommend;
      TextView tvTabRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRecommend == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new RecommendFragmentBinding((FrameLayout) rootView, indicatorAll, indicatorRecent,
          indicatorRecommend, llTopBar, searchBar, tabAll, tabContainer, tabRecent, tabRecommend,
          tvTabAll, tvTabRecent, tvTabRecommend, viewPager);
    }
    // Only one id is ever reported. If tabRecent and viewPager are both missing, the message names
    // tabRecent, the eighth check, and the thirteenth check is never reached. getResourceName
    // converts the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecommendFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the root.
    // The explicit addView then attaches it only when attachToParent is true, and parent must be
    // non-null in that case.
    View root = inflater.inflate(LayoutIds.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
