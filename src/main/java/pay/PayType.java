package pay;

/**
 * 支付方式与支付结果的常量. The pay type is sent to the server as text (RequestBean.payType); the
 * result codes are the ones the pay flow uses: 0 success, 1 cancelled, 2 failed.
 */
public class PayType {
    public static final int PAY_TYPE_WX = 1;
    public static final int PAY_TYPE_ALIPAY = 2;

    /**
     * Name of a pay type for the pay logs.
     */
    public static String describe(int payType) {
        if (payType == PAY_TYPE_WX) return "微信";
        if (payType == PAY_TYPE_ALIPAY) return "支付宝";
        return "未知";
    }

    /**
     * Name of a pay result code (0 success, 1 cancelled, anything else failed).
     */
    public static String resultName(int code) {
        if (code == 0) return "成功";
        if (code == 1) return "取消";
        return "失败";
    }
}
