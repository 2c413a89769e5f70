/*
 * Turns seven percent escapes back into characters; only the uppercase forms match, so %2f stays
 * as it is.
 */
package http

object UrlDecoder {
    @JvmStatic
    fun unescapeUrl(url: String): String {
        return url
            .replace("%26", "&")
            .replace("%2F", "/")
            .replace("%3D", "=")
            .replace("%7C", "|")
            .replace("%20", " ")
            .replace("%2C", ",")
            .replace("%3A", ":")
    }
}
