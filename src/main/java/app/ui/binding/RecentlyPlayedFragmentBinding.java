/*
 * Binds the recently-played fragment layout, a FrameLayout root with a RecyclerView and a
 * SmartRefreshLayout beneath it. inflate expands fragment_recently_played and delegates to bind.
 * bind resolves recyclerView and then refreshLayout, and either builds an immutable instance or
 * throws with the first missing id's resource name. getRoot returns the same FrameLayout that bind
 * received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class RecentlyPlayedFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  private RecentlyPlayedFragmentBinding(FrameLayout rootView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is not a FrameLayout passes both lookups and then fails the cast in the return
   * with ClassCastException. A missing child, by contrast, produces the named
   * NullPointerException.
   */
  public static RecentlyPlayedFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new RecentlyPlayedFragmentBinding((FrameLayout) rootView, recyclerView, refreshLayout);
    }
    // The order of checks decides the message: with neither child present it reports recyclerView,
    // because the first check already exits the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecentlyPlayedFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without being attached so it takes the parent's layout params. It is
    // added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.fragment_recently_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
