/*
 * Holds one push setting as an integer status and a nullable type.
 */
package bean

data class PushSettingBean(
    var status: Int,
    var type: String?
)
