package bean

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Only these constructor properties take part in equality and copy().
 */
data class IPOBean(
    var isSupportGrey: Boolean = false,//是否开通暗盘
    var greyBeginTime: Long = 0,//暗盘开始时间
    var greyEndTime: Long = 0,//暗盘结束时间
    val isSubscribe: Boolean = false,//是否已订阅(是否参与认购)
    val firstClose: String? = null,
    val firstGain: Double = 0.0,  //暗盘收益比值
    val latestPrice: Double? = null,  //实时价
    val listingDay: String? = null,  //上市日
    val cashBeginTime: Long = 0,//融资开始时间
    val cashEndTime: Long = 0,//融资到期时间
    val cashFare: Double = 0.0,   //当前用户现金申购资金
    val currency: String? = null,//币种
    val financeEndTime: Long = 0,//融资日期
    val financeFare: Double = 0.0,  //当前用户融资申购资金
    val maxFinanceMultiple: String? = null,//每手认购最大融资倍数
    val financeInterestDay: Int = 0,//融资息率天数
    val isPayFee: Boolean = false,//是否支付服务费
    val issuePrice: String? = null,  //发行价区间
    val listingTime: Long = 0,      //上市时间(上市交易时间)
    val name: String? = null,//新股名称
    val prospectusLink: String? = null,  //招股书链接
    val publishQuantity: String? = null,  //计划上市
    var totalQuantity: String? = null,  //最大上市量
    val publishTime: Long = 0,//上市交易时间
    val remark: String? = null,//重要备注
    val minPrice: String? = null,//最小价
    val maxPrice: String? = null,//最大价
    val lotSize: String? = null,//每手股数:10/200/1000
    val minAmount: String? = null,//最小认购款
    val sponsor: String? = null,//保荐人
    val companyProfile: String? = null,//公司简介
    val minMarketValue: String? = null,//最小市值
    val maxMarketValue: String? = null,//最大市值
    val isSupportFinance: Boolean = false,//是否支持融资
    val financeInterestRatio: Double = 0.0,//预计融资息率
    val schedule: Int = 0,//认购进度
    val bookingRatio: String? = null,//Booking Ratio 2.56
    val successRate: String? = null//甲组中签率|金额|甲组中签率
) : StockBaseBean(), Serializable {
    // Properties declared in the body are left out of equals, hashCode and toString, and copy()
    // resets them to their defaults, so set them again on every copy.
    var isShowBottom: Boolean = false
        set
    var isShowTop: Boolean = false
        set
    var type: Int = 1
    var precision: Int? = null
}
