/*
 * Holds a comment record; data-class equality and hashCode compare only id, ignoring the mutable
 * body fields.
 */
package bean

data class CommentBean(val id: Int) {
    var content = ""
    var createTime = 0L
    var fabulousNum = 0
    var image: List<String>? = null
    var isFabulous = 0
    var reply: List<ReplyBean>? = null
    var userId = 0
    var userInfo: CommentUserBean? = null
}
