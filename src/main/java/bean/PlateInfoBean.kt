package bean

/** A preferred sector's write-up: title, HTML content, source and createTime in seconds. */
data class PlateInfoBean(
    val title: String?,
    val content: String?,
    val source: String?,
    val createTime: Long
)
