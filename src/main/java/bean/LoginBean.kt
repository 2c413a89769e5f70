package bean

/** Login / register reply: the signed-in user with its token. */
data class LoginBean(val userinfo: UserBean?)
