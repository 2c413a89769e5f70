/*
 * Holds one non-null Reason; as a data class it compares by that value.
 */
package bean

data class FailFlow(
    val reason: Reason
)
