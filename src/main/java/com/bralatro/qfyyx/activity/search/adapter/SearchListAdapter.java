package com.bralatro.qfyyx.activity.search.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class SearchListAdapter extends BaseRecyclerAdapter<GameListBean> {
    public SearchListAdapter(List<GameListBean> list) {
        super(LayoutIds.item_search_list, list);
        this.list = list;
        context = MVPApp.getInstance();
    }

    @Override
    public void convert(BaseViewHolder holder, GameListBean item) {
        ImageView icon = holder.getView(ViewIds.iv_cover);
        // Requests a copy scaled to 200 px high through the x-oss-process resize query, appended
        // after "?", or after "&" when the image URL already has a query.
        ImageLoader.loadImage(icon, ImageLoader.resizedUrl(item.mainImg, 200));
        holder.setText(ViewIds.tv_name, ImageLoader.nullToEmpty(item.gameName));
    }

    private List<GameListBean> list;
    private Context context;
}
