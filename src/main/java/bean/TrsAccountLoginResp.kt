package bean

/**
 * With defaults, an empty instance has no token and needs no SMS or trade-password check.
 */
data class TrsAccountLoginResp(
//区号
    var countryCode: String = "",
    //法币符号
    var currency: String = "",
    /**
     * 是否需要校验交易密码
     */
    var isCheckTradePass: Boolean = false,

    /**
     * 是否需要短信校验
     */
    var isNeedSmsCheck: Boolean = false,
    /**
     * 是否设置有交易密码
     */
    var isSetTradePass: Boolean = false,
    //市场类型
    var marketType: String = "",
    //手机号
    var mobile: String = "",
    //登录会话 token
    var token: String = ""
)
