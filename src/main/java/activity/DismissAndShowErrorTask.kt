/*
 * Closes the activity's progress dialog, toasts the submit_success string, then calls
 * postTradeSuccess on the same activity.
 */
package activity

import com.meldatro.R
import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils
import utils.ToastHelper

private suspend fun CoroutineScope.DismissAndShowErrorTask(it: TrsFirmBargainActivity) {
    it.dismissProgressDialog()
    ToastHelper.show(CommonUtils.getString(it, R.string.submit_success))
    it.postTradeSuccess()
}
