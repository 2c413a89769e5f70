/*
 * Holds a user's token and profile fields, all of which outside code can change except the id.
 */
package bean

data class UserBean(
    val token: String? = null
) {
    /**用户 id*/
    var id: Int = 0
        /**
         * Anyone can read the id, but only code inside this class can assign it.
         */
        private set

    /**账号*/
    var account: String? = ""

    var avatar: String? = ""

    /**国家代码*/
    var countryCode: String? = ""

    var sex: Int = 0

    /**是否开户*/
    var isOpen: Boolean = false

    var isOpenTrs: Boolean = false

    /**是否设置交易密码*/
    var isSetTradePass: Boolean = false

    var isCheckTradePass: Boolean = false

    var level: Level? = null
    var nickname: String? = ""

    var profiles: String? = ""
}
