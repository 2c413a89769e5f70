/*
 * Holds whether 2FA is needed, plus counter flags that outside code can read but not assign.
 */
package bean

data class UserCounterBean(
    val isNeed2Fa: Boolean
) {
    var isAllowInternetTrade = false
        private set
    var isForceChangePassword = false
        private set
    var isRemainChangePassword = false
        private set
    var auth2FaMethod: String? = null
        private set

}
