/*
 * Binds the fragment_exchange_history layout, whose FrameLayout root holds one required
 * RecyclerView; inflate creates the tree and bind checks for that list before building the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExchangeHistoryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private ExchangeHistoryBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static ExchangeHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.bralatro.qfyyx.LayoutIds.fragment_exchange_history, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Tests for success first: a found RecyclerView returns at once, so reaching the throw means
     * the lookup returned null. The root must be a FrameLayout or the cast fails with a
     * ClassCastException.
     */
    public static ExchangeHistoryBinding bind(View view) {
        int id = com.bralatro.qfyyx.ViewIds.recyclerView;
        RecyclerView rv = ViewBindings.findChildViewById(view, id);
        if (rv != null) {
            return new ExchangeHistoryBinding((FrameLayout) view, rv);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
