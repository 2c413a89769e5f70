/*
 * Reloads the activity's option list only, leaving the market status cache untouched.
 */
package activity

internal class ReloadDataAction(private val activity: OptionLandActivity) {
    suspend operator fun invoke() {
        activity.loadOptionList()
    }
}
