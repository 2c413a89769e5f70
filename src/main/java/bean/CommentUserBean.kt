/*
 * Serializable commenter profile whose equality depends on id alone, not on avatar or nickname.
 */
package bean

import java.io.Serializable

data class CommentUserBean(val id: Int) : Serializable {
    var avatar: String? = null
    var nickname: String? = null
}
