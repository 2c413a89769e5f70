package bean

/** The stock message list reply (/user.v1/message/list); no screen reads it. */
class StockMsgListBean
