/*
 * Message reminder whose id is the only primary-constructor property, so data-class equals and
 * hashCode compare id alone.
 */
package bean

data class MessageRemindBean(val id: String?) {
    var messageType: Int = 0
    var title // 标题
            : String? = null
    var content // 内容
            : String? = null
    var pushTime // 消息推送时间
            : Long = 0
    var status // 消息接收状态
            : Int = 0
    var type // 通知用户类型
            : String? = null
}
