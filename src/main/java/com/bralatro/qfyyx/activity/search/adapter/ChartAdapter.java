/*
 * Binds each chart row for a game list. The row's adapter position sets both the rank number and
 * the badge, so the top three rows get their own badge drawables. The category line joins at most
 * the first two non-empty category names.
 */
package com.bralatro.qfyyx.activity.search.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.DrawableIds;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.model.GameListBean;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

import app.ui.binding.RankItemBinding;

public class ChartAdapter extends BaseRecyclerAdapter<GameListBean> {

    public ChartAdapter(List<GameListBean> list) {
        super(LayoutIds.item_chart, list);
    }

    @Override
    public void convert(BaseViewHolder holder, GameListBean item) {
        RankItemBinding viewBinding = RankItemBinding.bind(holder.itemView);
        // The rank comes from the row's position, not from a field of the item, so position 0
        // shows "1" with the first badge, and position 5 shows "6" with the generic badge.
        int index = holder.getAdapterPosition();
        int badge;
        if (index == 0)
            badge = DrawableIds.game_chart_badge_1;
        else if (index == 1)
            badge = DrawableIds.game_chart_badge_2;
        else if (index == 2)
            badge = DrawableIds.game_chart_badge_3;
        else
            badge = DrawableIds.game_chart_badge;
        viewBinding.ivBadge.setImageResource(badge);
        viewBinding.tvRank.setText(String.valueOf(index + 1));
        ImageLoader.loadResizedImage(viewBinding.ivCover, item.mainImg, 150);
        viewBinding.tvName.setText(ImageLoader.nullToEmpty(item.gameName));

        // An empty string is still set when there are no categories, so a reused row never keeps
        // the previous game's category text.
        String categoryText = "";
        if (item.categoryNameList != null && item.categoryNameList.length > 0) {
            StringBuilder sb = new StringBuilder();
            // Only the first two entries are read, even when more exist. For example, ["RPG", "",
            // "Action"] reads indices 0 and 1, skips the empty one and shows "RPG".
            int max = Math.min(2, item.categoryNameList.length);
            for (int i = 0; i < max; i++) {
                if (!TextUtils.isEmpty(item.categoryNameList[i])) {
                    // The separator goes only between names that are kept, so ["RPG", "Action"]
                    // shows "RPG / Action" with no leading or trailing slash.
                    if (sb.length() > 0)
                        sb.append(" / ");
                    sb.append(item.categoryNameList[i]);
                }
            }
            categoryText = sb.toString();
        }
        viewBinding.tvCategory.setText(categoryText);
    }
}
