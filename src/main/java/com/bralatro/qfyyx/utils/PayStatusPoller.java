/*
 * Polls the payment status of one order up to three times and reports either paid or timed out on
 * the main thread. startPolling resets state and queries at once. Each reply or error goes to
 * scheduleNextPoll, which either posts the next query three seconds later or ends with onTimeout.
 * The running flag, counter, callback and subscription are shared by these steps, and stopPolling
 * clears them, so a late reply or a posted query after a stop does nothing. The interval counts
 * from the end of each request.
 */
package com.bralatro.qfyyx.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.PayStatusBean;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;

import log.Logger;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付状态轮询工具：首次立即查单，之后每次查单结束 3 秒后再查，最多 3 次。
 * <p>
 * 直到查单返回已支付、或查满 3 次仍未支付时结束并回调。
 * <p>
 * 页面销毁时请调用 {@link #stopPolling()} 取消全部 Handler 与订阅，防止泄漏。
 */
public class PayStatusPoller {

    /** 每次查单间隔：3 秒 */
    private static final long INTERVAL_MS = 3000;
    /** 最多查单次数：3 次 */
    private static final int MAX_TIMES = 3;

    /**
     * The Handler is bound to the main looper, so delayed queries run on the same thread that
     * receives the Rx results.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PayStatusCallback callback;
    private String orderSn;
    /** 当前已查次数，满 MAX_TIMES 则停止 */
    private int times;
    private boolean running;
    /** 当前正在执行的请求订阅，停止时取消以避免回调打到已释放页面 */
    private Subscription subscription;

    /** 轮询结果回调：已支付 / 轮询结束依然未支付（超时） */
    public interface PayStatusCallback {
        /** 查单返回已支付 */
        void onPaid(PayStatusBean data);
        void onTimeout();
    }

    /**
     * 开始轮询：先关闭已有轮询再重新开始，首次立即查一次，之后每 3 秒一次，直到查到已支付或查满 3 次
     * <p>
     * 若 orderSn 为空会立即回调 onTimeout。
     *
     * @param orderSn   支付订单号（非空时才发起查单）
     * @param callback  已支付 / 超时 回调，在主线程回调
     */
    public void startPolling(String orderSn, PayStatusCallback callback) {
        // Stopping first cancels any earlier order's pending query and subscription, so an old
        // reply cannot reach the new callback.
        stopPolling();
        if (TextUtils.isEmpty(orderSn)) {
            Logger.log("支付", "【支付】④ 查单-订单号为空，无法查询支付状态");
            // An empty orderSn reports a timeout synchronously, before startPolling returns.
            if (callback != null) callback.onTimeout();
            return;
        }
        this.orderSn = orderSn;
        this.callback = callback;
        this.times = 0;
        this.running = true;
        Logger.log("支付", "【支付】④ 查单-开始 orderSn=" + orderSn + "（每 3 秒一次，最多 3 次）");
        queryPayStatus();
    }

    /**
     * 停止并销毁轮询：移除所有 Handler 回调、取消进行中的订阅
     */
    public void stopPolling() {
        running = false;
        // A null token removes every pending post on this Handler, which only ever holds the next
        // query.
        handler.removeCallbacksAndMessages(null);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
        // Because the callback is cleared here, code that must notify after stopping has to copy
        // it first, as onNext and scheduleNextPoll do.
        callback = null;
        times = 0;
    }

    /**
     * 发起一次查单请求（由 Handler 延时或 startPolling 首次调用），先递增 times。
     * 已支付则 stopPolling 后回调 onPaid；否则调用 scheduleNextPoll 决定是否继续
     */
    private void queryPayStatus() {
        if (!running) return;
        // times is counted before the request. With MAX_TIMES 3, the third query makes times 3,
        // and scheduleNextPoll then ends instead of posting a fourth.
        final int current = ++times;
        RequestBean body = new RequestBean();
        body.orderSn = orderSn;
        Logger.log("支付", "【支付】④ 查单-第" + current + "/" + MAX_TIMES + "次 orderSn=" + orderSn);
        // The subscription is kept so stopPolling can cancel a request still in flight.
        subscription = RetrofitClient.getApiService().queryPayStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<PayStatusBean>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("支付", "【支付】④ 查单-第" + current + "次请求异常：" + e.getClass().getSimpleName() + " " + e.getMessage());
                        // A failed request uses up one of the three attempts, just like an unpaid
                        // reply.
                        scheduleNextPoll();
                    }

                    @Override
                    public void onNext(ApiResult<PayStatusBean> result) {
                        PayStatusBean data = result.data;
                        // Paid needs all three: a successful result, non-null data and payStatus
                        // true. Anything else counts as not yet paid.
                        boolean paid = result.isSuccess() && data != null && data.payStatus;
                        Logger.log("支付", "【支付】④ 查单-第" + current + "次结果 payStatus=" + paid + ", code=" + result.code + (data == null ? "" : ", payStatusMsg=" + data.payStatusMsg));
                        if (paid) {
                            // The callback is copied before stopPolling clears it, and onPaid runs
                            // after the stop, so the state is already reset when onPaid is called.
                            PayStatusCallback cb = callback;
                            stopPolling();
                            Logger.log("支付", "【支付】④ 查单-已支付（终态），停止轮询");
                            if (cb != null) cb.onPaid(data);
                        } else {
                            scheduleNextPoll();
                        }
                    }
                });
    }

    /**
     * 决定下一跳：已满 3 次则停止并回调 onTimeout；否则延迟 3 秒再查
     */
    private void scheduleNextPoll() {
        // running is false after a stop, so a reply that arrives late ends here.
        if (!running) return;
        if (times >= MAX_TIMES) {
            PayStatusCallback cb = callback;
            Logger.log("支付", "【支付】④ 查单-结束（已查 " + MAX_TIMES + " 次仍未支付）orderSn=" + orderSn);
            stopPolling();
            if (cb != null) cb.onTimeout();
            return;
        }
        // Timeline: query 1 at once, query 2 three seconds after reply 1, query 3 three seconds
        // after reply 2, then onTimeout right after reply 3.
        handler.postDelayed(this::queryPayStatus, INTERVAL_MS);
    }
}
