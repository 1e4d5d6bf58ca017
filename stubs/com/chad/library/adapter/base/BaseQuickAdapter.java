// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only the members this app calls.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T, one layout per item (or one per type through a
 * MultiTypeDelegate). An empty view replaces the rows while the list is empty; a footer view is
 * one extra row after them.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x555;
    private static final int FOOTER_VIEW = 0x333;

    private final int mLayoutResId;
    private List<T> mData;
    private MultiTypeDelegate<T> mMultiTypeDelegate;
    private FrameLayout mEmptyLayout;
    private FrameLayout mFooterLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** Partial rebind for notifyItemChanged(position, payload); the default binds nothing. */
    protected void convertPayloads(K helper, T item, List<Object> payloads) {
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> delegate) {
        mMultiTypeDelegate = delegate;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            // The wrapper row always spans the full width and copies only the empty view's height,
            // defaulting to MATCH_PARENT; the library's setEmptyView copies both width and height
            // from the view's own layout params.
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Sets the one footer row, replacing any earlier footer. */
    public void setFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new FrameLayout(footer.getContext());
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Clears every child before adding, so the footer row holds exactly one view; the
        // library's footer is a LinearLayout, where setFooterView replaces only the first of the
        // views that addFooterView may have added.
        mFooterLayout.removeAllViews();
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (mFooterLayout != null && mFooterLayout.getChildCount() > 0) {
            mFooterLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    private boolean showsEmpty() {
        return mData.isEmpty() && mEmptyLayout != null && mEmptyLayout.getChildCount() > 0;
    }

    private boolean showsFooter() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) return 1;
        return mData.size() + (showsFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) return EMPTY_VIEW;
        if (position >= mData.size()) return FOOTER_VIEW;
        return mMultiTypeDelegate != null ? mMultiTypeDelegate.getDefItemViewType(mData, position) : 0;
    }

    private boolean isFixedViewType(int viewType) {
        return viewType == EMPTY_VIEW || viewType == FOOTER_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) return (K) new BaseViewHolder(detach(mEmptyLayout));
        if (viewType == FOOTER_VIEW) return (K) new BaseViewHolder(detach(mFooterLayout));
        int layoutId = mMultiTypeDelegate != null ? mMultiTypeDelegate.getLayoutId(viewType) : mLayoutResId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Every holder here is a plain BaseViewHolder cast to K, so a subclass named as K is never
        // built; the library creates K by reflection from the adapter's generic type and uses a
        // BaseViewHolder only when that type can't be resolved.
        K holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (!isFixedViewType(holder.getItemViewType())) {
            convert(holder, mData.get(position));
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (!isFixedViewType(holder.getItemViewType())) {
            convertPayloads(holder, mData.get(position), payloads);
        }
    }

    /** In a grid the empty view and the footer take a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup itemSpans = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? grid.getSpanCount() : itemSpans.getSpanSize(position);
                }
            });
        }
    }
}
