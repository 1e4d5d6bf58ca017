/*
 * Binds fragment_game_history, a FrameLayout root with a RecyclerView and a SmartRefreshLayout,
 * both required. inflate builds the tree and bind looks up both children in that order; the
 * binding then exposes them as public final fields alongside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GameHistoryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    private GameHistoryBinding(FrameLayout rootView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static GameHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.bralatro.qfyyx.LayoutIds.fragment_game_history, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static GameHistoryBinding bind(View view) {
        // id is reassigned before each lookup so the failure message names the view that was
        // missing; the RecyclerView is checked first, so a layout lacking both reports
        // recyclerView.
        int id;
        id = com.bralatro.qfyyx.ViewIds.recyclerView;
        RecyclerView rv = ViewBindings.findChildViewById(view, id);
        if (rv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        id = com.bralatro.qfyyx.ViewIds.refreshLayout;
        SmartRefreshLayout srl = ViewBindings.findChildViewById(view, id);
        if (srl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

        // Both children were found by this point; the root must be a FrameLayout or the cast
        // throws.
        return new GameHistoryBinding((FrameLayout) view, rv, srl);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
