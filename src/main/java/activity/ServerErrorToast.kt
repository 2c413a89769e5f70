package activity

import utils.CommonUtils

suspend fun ServerErrorToast() {
	// Despite the name, no toast: a fixed text goes to logDebug.
	CommonUtils.logDebug("server error")
}
