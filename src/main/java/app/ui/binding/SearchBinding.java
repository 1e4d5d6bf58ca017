/*
 * Gathers the fifteen child views of the search layout into public final fields under a
 * LinearLayout root, so callers work with typed references such as etSearch, the four list views
 * and the ll containers. Both inflate overloads build LayoutIds.activity_search and route its root
 * through bind. bind resolves the children one by one in declaration order. It either returns a
 * binding with all fifteen or throws a NullPointerException naming the first id that was not
 * found. getRoot hands back the same LinearLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatro.qfyyx.utils.NoScrollRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class SearchBinding implements ViewBinding{
  private final LinearLayout rootView;

  public final CardView btnApplyGame;

  public final TextView btnCancel;

  public final ImageView btnClear;

  public final EditText etSearch;

  public final LinearLayout flLastestChart;

  public final LinearLayout flPeopleChart;

  public final LinearLayout llChartContainer;

  public final LinearLayout llHotSearch;

  public final LinearLayout llNoData;

  public final LinearLayout llSearchResult;

  public final NoScrollRecyclerView recyclerViewHistory;

  public final RecyclerView recyclerViewLastest;

  public final RecyclerView recyclerViewPeople;

  public final RecyclerView recyclerViewSearchResul;

  public final TextView tvHistoryTitle;

  /**
   * Private and used only by bind after every one of the fifteen lookups returned a view, so none
   * of these fields is null.
   */
  private SearchBinding(LinearLayout rootView, CardView btnApplyGame, TextView btnCancel,
      ImageView btnClear, EditText etSearch, LinearLayout flLastestChart,
      LinearLayout flPeopleChart, LinearLayout llChartContainer, LinearLayout llHotSearch,
      LinearLayout llNoData, LinearLayout llSearchResult, NoScrollRecyclerView recyclerViewHistory,
      RecyclerView recyclerViewLastest, RecyclerView recyclerViewPeople,
      RecyclerView recyclerViewSearchResul, TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.btnApplyGame = btnApplyGame;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.etSearch = etSearch;
    this.flLastestChart = flLastestChart;
    this.flPeopleChart = flPeopleChart;
    this.llChartContainer = llChartContainer;
    this.llHotSearch = llHotSearch;
    this.llNoData = llNoData;
    this.llSearchResult = llSearchResult;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewLastest = recyclerViewLastest;
    this.recyclerViewPeople = recyclerViewPeople;
    this.recyclerViewSearchResul = recyclerViewSearchResul;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches each child subtree of rootView, so the views may sit at any depth,
   * but rootView itself is never matched. A rootView that is not a ViewGroup makes every lookup
   * return null, so btn_apply_game would be the reported id.
   */
  public static SearchBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = ViewIds.btn_apply_game;
      // The result type is inferred from the variable, so a view under this id that is not a
      // CardView fails with ClassCastException here rather than taking the missing-view path.
      CardView btnApplyGame = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyGame == null) {
        break missingId;
      }

      id = ViewIds.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = ViewIds.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.fl_lastest_chart;
      LinearLayout flLastestChart = ViewBindings.findChildViewById(rootView, id);
      if (flLastestChart == null) {
        break missingId;
      }

      id = ViewIds.fl_people_chart;
      LinearLayout flPeopleChart = ViewBindings.findChildViewById(rootView, id);
      if (flPeopleChart == null) {
        break missingId;
      }

      id = ViewIds.ll_chart_container;
      LinearLayout llChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChartContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_hot_search;
      LinearLayout llHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = ViewIds.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = ViewIds.ll_search_result;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      // Typed as NoScrollRecyclerView, so the view under this id must be that class, not just any
      // RecyclerView.
      id = ViewIds.recyclerViewHistory;
      NoScrollRecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewLastest;
      RecyclerView recyclerViewLastest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLastest == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewPeople;
      RecyclerView recyclerViewPeople = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPeople == null) {
        break missingId;
      }

      id = ViewIds.recyclerView_search_resul;
      RecyclerView recyclerViewSearchResul = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResul == null) {
        break missingId;
      }

      id = ViewIds.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several neighbours share a
      // type, so a swap among the LinearLayouts or RecyclerViews would still compile.
      return new SearchBinding((LinearLayout) rootView, btnApplyGame, btnCancel, btnClear, etSearch,
          flLastestChart, flPeopleChart, llChartContainer, llHotSearch, llNoData, llSearchResult,
          recyclerViewHistory, recyclerViewLastest, recyclerViewPeople, recyclerViewSearchResul,
          tvHistoryTitle);
    }
    // Example: with et_search absent, btn_apply_game, btn_cancel and btn_clear pass, id holds
    // ViewIds.et_search, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates detached with a null parent, so the caller has to add the root to a container itself.
   */
  public static SearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; a
    // non-null parent is required only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
