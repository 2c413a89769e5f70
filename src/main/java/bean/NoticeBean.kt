/*
 * Notice record whose fields all have defaults, so it can be built without arguments.
 */
package bean

data class NoticeBean(
    var noticeTitle: String? = "",
    var noticeType: String? = "",
    var ossFile: String? = "",
    var sourceFile: String? = "",
    var noticeTime: Long = 0L
)
