/*
 * Carries a user's privacy policy update time, which may be null.
 */
package bean

data class User(
    var privacyPolicyUpdateTime: Long?
)
