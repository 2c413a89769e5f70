/*
 * Per-type message summary; equals and hashCode use only type, not the mutable count or content
 * fields.
 */
package bean

data class MsgTypeBean(val type: String?) {
    var icon: String? = null
    var unReadCount = 0
    var pushTime: Long = 0
    var content: String? = null
}
