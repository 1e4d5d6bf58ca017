/*
 * Binds the fragment_team_game layout, rooted in a FrameLayout, to its game RecyclerView and its
 * SmartRefreshLayout. inflate creates the view tree and hands the root to bind. bind finds both
 * views or throws NullPointerException naming the one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;

public final class TeamGameFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView gameRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private TeamGameFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView gameRecyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.gameRecyclerView = gameRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root for bind; with
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.fragment_team_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamGameFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // gameRecyclerView is looked up before refreshLayout, so if both are missing only
            // gameRecyclerView's id is reported.
            id = ViewIds.gameRecyclerView;
findById:       {
                RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (gameRecyclerView != null) {
                    id = ViewIds.refreshLayout;
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        // The root cast to FrameLayout matches getRoot's return type; a layout
                        // whose top element is another type would throw ClassCastException here.
                        return new TeamGameFragmentBinding((FrameLayout) rootView, gameRecyclerView, refreshLayout);
                    }
                    // Taken when refreshLayout is null; control leaves findById, and the break
                    // missingId below leads to the throw with id still set to refreshLayout.
                    break findById;
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
