package bean

/**
 * Mutable properties feed hashCode, so changing one breaks hash-set lookups.
 */
data class Name(
    var en: String?,
    var tc: String?,
    var zh_CN: String?
) {
    // Locale key is printed in its hyphenated form
    override fun toString(): String = "Name(en=$en, tc=$tc, zh-CN=$zh_CN)"
}
