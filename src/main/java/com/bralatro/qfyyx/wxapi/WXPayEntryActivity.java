/*
 * Receives callbacks from the WeChat SDK: on create, and on each new intent, it passes the intent
 * to the IWXAPI obtained from WxPayHelper with itself as the event handler. A pay response is
 * turned into a result code and message and posted as a WxPayResultEvent on the default EventBus;
 * the activity finishes after any response, or at once when no API is available.
 */
package com.bralatro.qfyyx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import log.Logger;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.bralatro.qfyyx.model.WxPayResultEvent;
import com.bralatro.qfyyx.utils.WxPayHelper;

import org.greenrobot.eventbus.EventBus;

import pay.PayType;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        api = WxPayHelper.getApiOrDefault(this);
        if (api != null) {
            api.handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent rather than the one that
		// started the activity.
		setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // 微信支付完成，关闭页面
            // 0 = success, 1 = cancelled, 2 = failed
            int resultCode;
            String resultMessage = "";
            
            // Codes other than success and user cancel all count as failure; the message is empty
            // on success and carries errStr only when that is non-empty.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                resultCode = 0;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                resultCode = 1;
                resultMessage = "支付已取消";
            } else {
                resultCode = 2;
                resultMessage = TextUtils.isEmpty(resp.errStr) ? "支付失败" : "支付失败：" + resp.errStr;
            }
            
            Logger.log("支付", "微信支付回调 errCode=" + resp.errCode + " errStr=" + resp.errStr + " result=" + PayType.resultName(resultCode));
            EventBus.getDefault().post(new WxPayResultEvent(resultCode, resultMessage));
        }
        finish();
	}

}
