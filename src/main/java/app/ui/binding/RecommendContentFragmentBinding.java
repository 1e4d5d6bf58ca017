/*
 * Binds the recommend-content fragment layout: a FrameLayout root with a Banner, a feedback
 * CardView, three RecyclerViews, a SmartRefreshLayout and a TextView. inflate expands
 * fragment_recommend_content and hands the root to bind. bind looks up the seven ids in
 * declaration order and constructs an immutable instance only when every one is found. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id that was not found.
 * No field can be null after a successful bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class RecommendContentFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Banner banner;

  public final CardView btnFindGameFeedback;

  public final RecyclerView recyclerViewBanner;

  public final RecyclerView recyclerViewHot;

  public final RecyclerView recyclerViewLatest;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvMoreLastest;

  private RecommendContentFragmentBinding(FrameLayout rootView, Banner banner,
      CardView btnFindGameFeedback, RecyclerView recyclerViewBanner, RecyclerView recyclerViewHot,
      RecyclerView recyclerViewLatest, SmartRefreshLayout refreshLayout, TextView tvMoreLastest) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnFindGameFeedback = btnFindGameFeedback;
    this.recyclerViewBanner = recyclerViewBanner;
    this.recyclerViewHot = recyclerViewHot;
    this.recyclerViewLatest = recyclerViewLatest;
    this.refreshLayout = refreshLayout;
    this.tvMoreLastest = tvMoreLastest;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Seven lookups run from banner to tv_more_lastest, each exiting the labelled block on null.
   * Each found view must also match its declared class, or the assignment throws
   * ClassCastException. The FrameLayout cast on the root comes last.
   */
  public static RecommendContentFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.banner;
      // Banner is a third-party widget. The generic lookup casts to it on assignment, so the view
      // with the banner id must be an instance of that class.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.btn_find_game_feedback;
      CardView btnFindGameFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFindGameFeedback == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewBanner;
      RecyclerView recyclerViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBanner == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewHot;
      RecyclerView recyclerViewHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHot == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewLatest;
      RecyclerView recyclerViewLatest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLatest == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_more_lastest;
      TextView tvMoreLastest = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLastest == null) {
        break missingId;
      }

      return new RecommendContentFragmentBinding((FrameLayout) rootView, banner, btnFindGameFeedback,
          recyclerViewBanner, recyclerViewHot, recyclerViewLatest, refreshLayout, tvMoreLastest);
    }
    // If recyclerViewHot and refreshLayout are both missing, the message names recyclerViewHot,
    // the fourth id checked, and refreshLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecommendContentFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so the root receives the parent's layout params. addView
    // attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_recommend_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
