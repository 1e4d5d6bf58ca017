package com.bralatro.qfyyx.model;

/**
 * Every field is a String, including numeric ones such as currPage, pageSize, vipType and
 * versionCode. Numbers must be turned into text before they are assigned.
 */
public class RequestBean {
    public String orderType;
    public String payType;
    public String id;       //id
    public String userId;
    public String userToken;//用户token
    public String gid;    // 商品号（ID）
    public String cid;    // 渠道id
    public String pinCode;// 短信验证码
    public String code;
    public String name;
    public String idcard;
    public String description;  // 反馈描述
    public String orderSn;
    public String title;        // 申请标题
    public String content;      // 申请内容
    public String gameName;     //申请游戏名
    public String applyReason;  // 申请理由
    public String defaultStart; // 0-否 1-是
    public String currPage;     // 当前页码
    public String pageSize;     // 每页显示条数
    public String keywords;     // 请求关键字
    public String vipType;      // 月卡或者季卡 1：周卡 2：月卡 3：季卡 4：体验卡
    public String userAccountId;    // 游戏账号ID
    public String gameConfigId;     //游戏配置版本id
    public String showDenuvo;       // 选项区分是否需要展示，0-不需要 1-需要
    public String roomRole;         // 先享房房主角色备注
    public String roomId;           // 房间号
    public String shelvesId;        // 轮询查询上架状态的id
    public String hmOnly;           // 只查询KID游戏列表
    public String platform;          // 云游戏平台
    public String slaveMid;
    public String pkgName;

    public String yyxGameConfigId;      //易游戏云游戏配置id
    public String yyxGameConfigName;    //易游戏游戏配置名
    public String dictName;     // 字典项的中文文本
    public String dictType;     // 字典项的分类，比如返利类型

    //云游戏埋点参数
    public String categoryId;
    public String searchKeyword;
    public String gameInfoId;
    public String orderSource;
    public String from;
    public String account;
    /**
     * password and pswd are separate fields; setting one does not fill the other.
     */
    public String password;
    public String pswd;
    public String num;
    public String mobile;
    public String exchangeCode;//兑换码
    public String macAddress;
    public String loginType;
    public String verifyCode;
    public String type;
    public String versionCode;
    /**
     * Milliseconds as text: 90 seconds is "90000".
     */
    public String playingTimeMS;    //机号使用时长，毫秒
    public String random;
    public String gameType;     // 游戏的转区属性 0 未知 1 可转 2 不可转
    public String remark; //话费充值备注
    /**
     * Codes here are text too, so the value "3" is compared as a string, not a number.
     */
    public String realAuthType; // 实名验证方式 3-使用秒验
    public String goodNum; //周期时长商品编号
}
