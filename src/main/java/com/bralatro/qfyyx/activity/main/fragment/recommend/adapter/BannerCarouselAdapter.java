/*
 * Feeds banner entries into a carousel from the youth banner library, inflating one item layout
 * per page and filling in its image, title and subtitle. A tap on any banner opens the game detail
 * screen for that entry's config id. The adapter is a raw type, so bound holders and data arrive
 * as Object and are cast back to this file's holder and BannerBean.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.gameDetail.GameDetailActivity;
import com.bralatro.qfyyx.model.BannerBean;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class BannerCarouselAdapter  extends BannerAdapter {
    private Context context;
    private List<BannerBean> bannerItems;

    /**
     * The same list is passed to the library and kept here, so both refer to one list.
     */
    public BannerCarouselAdapter(Context context, List<BannerBean> dataList) {
        super(dataList);
        this.context = context;
        this.bannerItems = dataList;
    }

    private void onBannerClick(BannerBean item, View v){
        GameDetailActivity.launch(context, item.zennoRioConfigId);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.banner_item_layout, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        // These casts hold because onCreateHolder always returns a BannerViewHolder and the data
        // list holds BannerBean items.
        BannerViewHolder h = (BannerViewHolder) holder;
        BannerBean item = (BannerBean) data;

        ImageLoader.loadResizedImage(h.imageView, item.bannerImg, 500);
        // A null name or description is shown as empty text.
        h.title.setText(ImageLoader.nullToEmpty(item.bannerName));
        h.subtitle.setText(ImageLoader.nullToEmpty(item.bannerDesc));
        // The listener is set again on each bind, so a recycled holder opens the item it currently
        // shows.
        h.layout.setOnClickListener(v -> onBannerClick(item, v));

    }

    /**
     * Looks up its four views once at creation, so binding does no further findViewById calls.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView subtitle;
        View layout;

        public BannerViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(ViewIds.fl_layout);
            imageView = itemView.findViewById(ViewIds.bannerImage);
            title = itemView.findViewById(ViewIds.title);
            subtitle = itemView.findViewById(ViewIds.subtitle);
        }
    }
}
