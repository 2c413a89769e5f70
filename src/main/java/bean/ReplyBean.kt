/*
 * A Serializable reply record; equality and copy track only id, while body fields stay mutable.
 */
package bean

import java.io.Serializable

/**
 * 回复
 */
data class ReplyBean(val id: Int) : Serializable {
    var commentId = 0
    var userId = 0
    var toUid = 0
    var type = 0
    var content = ""
    var replyId = 0
    var createTime = 0
    var fromUser: CommentUserBean? = null
    var replyUser: CommentUserBean? = null
}
