package activity

import utils.CommonUtils

suspend fun ParamErrorToast() {
	// A fixed text, shown as a toast by logDebug.
	CommonUtils.logDebug("param error")
}
