package event

/** market is the account tab to show after a trade. */
class JiaoYiSuccessEvent(val market: Int, val type: Int)
