/*
 * Order submission result holding order number, amounts, status and the fields needed by several
 * payment flows. toLogString renders them as a single text line.
 */
package com.bralatro.qfyyx.model;

public class SubmitOrderBean {
    public String nonceStr;   //支付随机字符串
    public String prepayId;   //微信预支付订单号
    public String paySign;
    public String appId;
    public String packageValue;
    public String orderSn;    //订单号
    public String timeStamp;  //支付时间戳
    public String signType;   // 签名方式
    public String qrCode;
    /**
     * payAmount and totalAmount are doubles and print in Java's default double format, for example
     * 9.9 or 10.0.
     */
    public double payAmount;
    public double totalAmount;
    public boolean payStatus;
    public String goodsName;
    public String formBody; //支付宝支付使用
    public String mchid;
    public String discount;//折扣
    public String discountToken;//折扣token
    public String soldOut;//售罄
    public String repeatShelvesIds;//时间和特殊标识，特殊标识不为空则为重复游戏
    public String stayTime;//游戏房间机器休息时间
    public String mwebUrl;    // 微信h5支付链接
    public String h5PayUrl;   // 支付宝h5支付链接

    /**
     * 仅用于日志信息打印
     */
    public String toLogString(){
        // Built by string concatenation, so null fields print as null. formBody alone is reduced
        // to its length, so a 300-character form prints as 300字符 and keeps the log short.
        return "orderSn=" + orderSn +
                ", payStatus=" + payStatus +
                ", payAmount=" + payAmount +
                ", totalAmount=" + totalAmount +
                ", goodsName=" + goodsName +
                " ||【微信】prepayId=" + prepayId +
                ", appId=" + appId +
                ", mchid=" + mchid +
                ", timeStamp=" + timeStamp +
                ", nonceStr=" + nonceStr +
                ", paySign=" + paySign +
                ", signType=" + signType +
                ", packageValue=" + packageValue  +
                " ||【支付宝】formBody=" + (formBody == null? "null" : formBody.length() + "字符") +
                ", qrCode=" + qrCode+
                ", h5PayUrl=" + h5PayUrl +
                ", mwebUrl=" + mwebUrl;
    }
}
