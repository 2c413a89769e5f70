package bean

/** The user's daily check-in state. */
data class SignInfoBean(val hasSign: Boolean)
