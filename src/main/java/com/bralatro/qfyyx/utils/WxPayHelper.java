/*
 * Launches WeChat Pay from an order's server-supplied fields, first registering the WeChat SDK
 * under the order's appId. One cached IWXAPI and the appId it was registered with are held
 * statically. They are replaced together inside the synchronized getApi, so the cached instance
 * always matches its appId. startWeChatPay checks the order fields, gets a registered API through
 * getApi, then builds and sends the PayReq.
 */
package com.bralatro.qfyyx.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bralatro.qfyyx.model.SubmitOrderBean;

import log.Logger;

/**
 * 微信支付：SDK 初始化与支付拉起（与当前 appId 绑定）。
 * <p>
 * 拉起支付前依据订单接口下发的 appId 注册 SDK，appId 变化时重新注册。
 * 实际生效的 signType 为接口下发优先。
 */
public class WxPayHelper {

    private static IWXAPI sApi;
    /** 当前已注册到微信 SDK 的 AppId，与 getApi 保持一致 */
    private static String sApiAppId;

    /**
     * 获取微信支付 API 实例。
     * 若 appId 与上次注册不同（或首次调用），会重新 createWXAPI + registerApp，与订单返回的 appId 对齐。
     *
     * @param appId 接口下发的微信开放平台 appId，非空时将作为注册凭据
     */
    public static synchronized IWXAPI getApi(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            // An empty appId yields a fresh unregistered instance on every call; the cache is
            // neither read nor updated.
            return WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        }
        // 已注册过且 appId 完全一致：复用同一实例，减少重复创建
        if (sApi != null && appId.equals(sApiAppId)) {
            return sApi;
        }
        // appId 变化（含从空到有）：丢弃旧实例，按新 appId 重新注册微信 SDK
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        // If creation fails, null is returned and the previous cached instance and appId stay as
        // they were.
        if (api == null) {
            return null;
        }
        // Registration happens before caching, so the cache only ever holds an instance registered
        // under sApiAppId.
        api.registerApp(appId);
        sApi = api;
        sApiAppId = appId;
        Logger.info("支付", "微信 SDK 注册 appId=" + appId + "（接口下发）");
        return sApi;
    }

    /**
     * 已有实例则直接返回；未初始化时用空 appId 创建实例（不注册）。
     * 真正拉起请用 {@link #getApi(Context, String)} 传入订单 appId。
     */
    public static synchronized IWXAPI getApiOrDefault(Context context) {
        // Any cached instance is returned, whatever appId it was registered with. Without one,
        // getApi with a null appId builds an unregistered instance that is not cached.
        if (sApi != null) {
            return sApi;
        }
        return getApi(context, null);
    }

    /**
     * 拉起微信支付。
     * appId、prepayId、partnerId(mchid)、nonceStr、timeStamp、paySign 均来自同一笔订单接口返回。
     * <p>
     * signType：接口下发优先，未下发时使用 RSA。
     *
     * @param context  上下文
     * @param order    订单/预下单返回的完整字段
     * @return true 表示调起成功（不代表支付结果），false 表示参数缺失或未安装微信等
     */
    public static boolean startWeChatPay(Context context, SubmitOrderBean order) {
        // order is dereferenced right away, so it must not be null.
        String appId = order.appId;
        String prepayId = order.prepayId;
        String partnerId = order.mchid;
        String nonce = order.nonceStr;
        String timeStamp = order.timeStamp;
        String paySign = order.paySign;
        // 接口下发优先；缺省 RSA
        String signTypeForReq = TextUtils.isEmpty(order.signType) ? "RSA" : order.signType;
        Logger.info("支付", "拉起微信支付 orderSn=" + order.orderSn
                + " appId=" + appId + " prepayId=" + prepayId);
        // All six fields are required; signType is the only one that may be empty, because it
        // defaults to RSA above.
        if (TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(appId)
                || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(nonce)
                || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(paySign)) {
            Logger.info("支付", "微信支付参数缺失，无法拉起"
                    + "（接口 appId 为空或返回了扫码参数）"
                    + "appId=" + appId
                    + " prepayId=" + prepayId
                    + " mchid=" + partnerId
                    + " timeStamp=" + timeStamp
                    + " paySign=" + paySign);
            return false;
        }
        // This may re-register the SDK when the order's appId differs from the cached one.
        IWXAPI wxApi = getApi(context, appId);
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            Logger.info("支付", "微信 SDK 未注册或未安装微信，拉起失败");
            return false;
        }
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        // packageValue is a fixed literal rather than a field taken from the order.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonce;
        request.timeStamp = timeStamp;
        request.sign = paySign;
        request.signType = signTypeForReq;
        boolean ok = wxApi.sendReq(request);
        Logger.info("支付", "微信支付拉起结果 sendReq=" + ok + " signType=" + signTypeForReq
                + "（接口下发=" + order.signType + "）");
        return ok;
    }
}
