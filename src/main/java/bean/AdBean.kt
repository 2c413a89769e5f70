/*
 * One advertisement entry with image, link type and target, and a Long start/end time window.
 */
package bean

data class AdBean(
    val endTime: Long,
    val id: Int,
    val image: String?,
    val linkType: Int,
    val linkUrl: String?,
    val startTime: Long
)
