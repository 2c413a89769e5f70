/*
 * Only dismisses the activity's progress dialog and does nothing else.
 */
package activity

class OptionLandActivityQB(
	private val activity: OptionLandActivity
) {
	suspend operator fun invoke() {
		activity.dismissProgressDialog()
	}
}
