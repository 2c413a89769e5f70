package fragment

import utils.CommonUtils

suspend fun PaymentRecordPageFragment.showToastMessage(message: String) {
    // No toast is built here; the message goes to CommonUtils.logDebug.
    CommonUtils.logDebug(message)
}
