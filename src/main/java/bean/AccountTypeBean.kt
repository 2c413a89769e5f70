/*
 * Mutable account-type record; backPic, desc and statusStr have no defaults, so callers must
 * supply them.
 */
package bean

data class AccountTypeBean(
    var type: Int = 0,
    var name: String = "",
    var backPic: String?,
    var desc: String?,
    var status: Int = 0,
    var statusStr: String?
)
