/*
 * Wraps the dialog_team_game_select layout, exposing its single RecyclerView. inflate creates the
 * layout and always goes through bind, which requires the recyclerView ID and a FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * dialog_team_game_select.xml 的 viewBinding。
 */
public final class TeamGameSelectBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    private TeamGameSelectBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflation never attaches; addView attaches the root only when attachToParent is true, which
     * then needs a non-null parent.
     */
    public static TeamGameSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.bralatro.qfyyx.LayoutIds.dialog_team_game_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TeamGameSelectBinding bind(View rootView) {
        int id = com.bralatro.qfyyx.ViewIds.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new TeamGameSelectBinding((FrameLayout) rootView, recyclerView);
    }
}
