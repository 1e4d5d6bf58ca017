/*
 * Callback the exchange presenter uses to hand over the fetched records; showError comes from
 * LoadableView.
 */
package com.bralatro.qfyyx.activity.main.my.history.exchange;

import com.bralatro.qfyyx.activity.main.my.bean.ExchangeHistoryBean;
import com.bralatro.qfyyx.base.LoadableView;

import java.util.List;

public interface ExchangeHistoryView extends LoadableView {

  void showExchangeHistory(List<ExchangeHistoryBean> data);
}
