package activity

import utils.CommonUtils

suspend fun ServerErrorToast() {
	// A fixed text, shown as a toast by logDebug.
	CommonUtils.logDebug("server error")
}
