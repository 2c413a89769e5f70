/*
 * Holds one text in three language variants, any of which may be null.
 */
package bean

data class Trans(
    val en: String?,
    val tc: String?,
    val zh_CN: String?
) {
    override fun toString(): String {
        // Labels the zh_CN field as zh-CN in the output.
        return "Trans(en=$en, tc=$tc, zh-CN=$zh_CN)"
    }
}
