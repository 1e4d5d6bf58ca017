/*
 * Binds fragment_latest_game, whose root is itself a SmartRefreshLayout holding a RecyclerView.
 * Only the RecyclerView is looked up by id; the root serves both as getRoot and as refreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LatestGameBinding implements ViewBinding {
    private final SmartRefreshLayout rootView;
    public final RecyclerView gameRecyclerView;
    public final SmartRefreshLayout refreshLayout; // binds to root SmartRefreshLayout

    private LatestGameBinding(SmartRefreshLayout rootView, RecyclerView gameRecyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.gameRecyclerView = gameRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static LatestGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.bralatro.qfyyx.LayoutIds.fragment_latest_game, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static LatestGameBinding bind(View view) {
        int id;
        id = com.bralatro.qfyyx.ViewIds.gameRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // The root is passed twice, so refreshLayout and getRoot() return the same object. It is
        // not searched for by id because findChildViewById only examines the descendants of the
        // view it is given.
        return new LatestGameBinding((SmartRefreshLayout) view, recyclerView, (SmartRefreshLayout) view);
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }
}
