/*
 * Holds four nullable name variants; toString prints the zh_CN field under the label zh-CN.
 */
package bean

data class BrokerNameBean(
    var en: String?,
    var tc: String?,
    var vi: String?,
    var zh_CN: String?
) {
    override fun toString(): String = "BrokerNameBean(en=$en, tc=$tc, vi=$vi, zh-CN=$zh_CN)"
}
