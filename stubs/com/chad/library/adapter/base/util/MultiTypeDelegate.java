// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only the members this app calls.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/** Maps each item to a view type, and each registered view type to its layout. */
public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T item);

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public final int getLayoutId(int viewType) {
        int layoutId = layouts.get(viewType, 0);
        if (layoutId == 0) throw new IllegalStateException("No layout registered for item type " + viewType);
        return layoutId;
    }
}
