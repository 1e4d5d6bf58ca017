/*
 * Collects the two RecyclerView children and the SmartRefreshLayout of the comprehensive game
 * layout behind one LinearLayout root. inflate builds LayoutIds.fragment_comprehensive_game and
 * hands its root to bind. bind checks categoryRecyclerView, gameRecyclerView and refreshLayout in
 * that order and either returns a binding holding all three or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class ComprehensiveGameBinding implements ViewBinding{
  private final LinearLayout rootView;

  public final RecyclerView categoryRecyclerView;

  public final RecyclerView gameRecyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Only reachable through bind, which passes it views already checked to be present.
   */
  private ComprehensiveGameBinding(LinearLayout rootView, RecyclerView categoryRecyclerView,
      RecyclerView gameRecyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.gameRecyclerView = gameRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The cast of rootView to LinearLayout happens only after all three lookups pass, so a missing
   * child is reported before a wrong root type can raise ClassCastException.
   */
  public static ComprehensiveGameBinding bind(View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = ViewIds.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ComprehensiveGameBinding((LinearLayout) rootView, categoryRecyclerView,
          gameRecyclerView, refreshLayout);
    }
    // getResourceName turns the saved id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ComprehensiveGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; the optional
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_comprehensive_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
