/*
 * Describes one banner; image and link may be null, and isNeedLogin must be given.
 */
package bean

data class BannerBean(
    val image: String? = null,
    val link: String? = null,
    val isNeedLogin: Boolean
)
