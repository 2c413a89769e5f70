package bean

/** The unread message summary (/user.v1/message/summary), shown on the message badges. */
class UnReadCountBean {
    var unReadCount: Int = 0
}
