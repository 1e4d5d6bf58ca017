/*
 * Fills each exchange history row with a source label, the granted duration with its unit, and the
 * exchange time. The unit starts as minutes, and only the non-platform branch can switch it to
 * days.
 */
package com.bralatro.qfyyx.activity.main.my.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bralatro.qfyyx.LayoutIds;
import com.bralatro.qfyyx.ViewIds;
import com.bralatro.qfyyx.activity.main.my.bean.ExchangeHistoryBean;
import com.bralatro.qfyyx.adapter.BaseRecyclerAdapter;
import com.bralatro.qfyyx.utils.ImageLoader;

import java.util.List;

public class ExchangeHistoryAdapter extends BaseRecyclerAdapter<ExchangeHistoryBean> {

    public ExchangeHistoryAdapter(List<ExchangeHistoryBean> datas) {
        super(LayoutIds.item_exchange_history, datas);
    }


    @Override
    public void convert(BaseViewHolder helper, ExchangeHistoryBean item) {
        String unit = "分钟";
        if (item.codeType == 1) {
            helper.setText(ViewIds.tv_name, "平台福利");
        } else {
            helper.setText(ViewIds.tv_name, "CDK兑换");
            // Days apply only when codeType is 2 and cdkType is not 6. For example, codeType 2,
            // cdkType 3 and gameTime "7" show "7天", while cdkType 6 or codeType 3 keeps "分钟".
            unit = item.codeType == 2 && item.cdkType != 6 ? "天" : unit;
        }

        helper.setText(ViewIds.tv_time, ImageLoader.nullToEmpty(item.gameTime) + unit);
        helper.setText(ViewIds.tv_date, ImageLoader.nullToEmpty(item.createTime));
    }
}
