/*
 * Only closes the given activity's progress dialog.
 */
package activity

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.DismissProgressDialogTask(it: TrsFirmBargainActivity) {
    it.dismissProgressDialog()
}
