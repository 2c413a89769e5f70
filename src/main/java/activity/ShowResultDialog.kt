/*
 * Shows the result message in a dialog. The OK button has a null listener, so tapping it only
 * closes the dialog.
 */
package activity

import android.app.AlertDialog
import android.content.Context
import bean.HttpResult

internal fun showResultDialog(result: HttpResult<*>, context: Context) {
    AlertDialog.Builder(context)
        .setMessage(result.msg)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
