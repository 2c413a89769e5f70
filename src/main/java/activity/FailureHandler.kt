/*
 * Marks the activity's warrants list as failed by calling its onFail.
 */
package activity

internal class FailureHandler(
    private val activity: WarrantsCenterActivity,
) {
    suspend fun execute() {
        activity.getBindingView().warrantsList.onFail()
    }
}
