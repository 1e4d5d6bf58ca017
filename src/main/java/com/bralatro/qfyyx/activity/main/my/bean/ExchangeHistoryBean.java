/*
 * Data for one exchange history entry. codeType and cdkType together pick the unit that is shown.
 */
package com.bralatro.qfyyx.activity.main.my.bean;

public class ExchangeHistoryBean {
    public int codeType;//兑换平台类型：1平台福利2CDK码
    public int cdkType;
    public String gameTime;//兑换的时长
    public String createTime;//兑换的时间
    public String code;//兑换的CDK
}
