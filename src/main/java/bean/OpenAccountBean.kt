/*
 * Account-opening result pairing an integer status with a list of FailFlow entries.
 */
package bean

data class OpenAccountBean(
    val failFlow: List<FailFlow>,
    val status: Int
)
