/*
 * Wraps the banner list, which has no default and may be null.
 */
package bean

data class BannerListBean(
    val list: List<BannerBean>?
)
