/*
 * Wraps the activity's dismissProgressDialog call as an invocable suspend action.
 */
package activity

/**
 * 关闭进度框。
 */
internal class DismissProgressAction(private val activity: CommissionActivity) {
    suspend operator fun invoke() {
        activity.dismissProgressDialog()
    }
}
