/*
 * Shows a horizontal strip of banner thumbnails in which one item is marked selected by a stroke
 * drawn in the foreground. Selection is stored as the isSelected flag on each bean, and selectItem
 * flips the flags and sends a payload refresh. A payload refresh reaches convertPayloads, which
 * redraws only the stroke and leaves the image as it is.
 */
package com.bralatro.qfyyx.activity.main.fragment.recommend.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.MVPApp;
import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.model.BannerBean;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

import androidx.core.content.ContextCompat;

public class HBannerAdapter extends BaseRecyclerAdapter<BannerBean> {
    /**
     * Starts at 0, but item 0 is only marked selected once selectItem is called.
     */
    private int currentPosition = 0;

    public HBannerAdapter(List<BannerBean> data){ super(LayoutIds.item_horiz_banner, data); }

    @Override
    public void convert(BaseViewHolder h, BannerBean i) {
        ImageLoader.loadResizedImage(h.getView(ViewIds.image), i.bannerImg, 200);
        h.itemView.setForeground(i.isSelected ? ContextCompat.getDrawable(MVPApp.getInstance(), DrawableIds.banner_card_stroke_s) : null);
    }

    @Override
    protected void convertPayloads(BaseViewHolder h, BannerBean i, List<Object> payloads) {
        super.convertPayloads(h, i, payloads);
        // Redraws only the stroke, so moving the selection does not reload the thumbnails.
        h.itemView.setForeground(i.isSelected ? ContextCompat.getDrawable(MVPApp.getInstance(), DrawableIds.banner_card_stroke_s) : null);
    }

    public void selectItem(int position){
        // Positions outside the list are ignored, and an empty list ignores every call.
        if(position < 0 || position >= getData().size()) return;
        // The extra check skips clearing a stale index after the list has shrunk. For example,
        // from 0, selectItem(3) clears item 0 and marks item 3.
        if(position != currentPosition && currentPosition < getData().size()){
            getData().get(currentPosition).isSelected = false;
            notifyItemChanged(currentPosition, false);
        }
        currentPosition = position;
        getData().get(position).isSelected = true;
        // Sending a payload makes the row refresh through convertPayloads rather than a full
        // convert.
        notifyItemChanged(position, true);

    }
}
