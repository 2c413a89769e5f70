package activity

import utils.CommonUtils

suspend fun ParamErrorToast() {
	// Despite the name, no toast: a fixed text goes to logDebug.
	CommonUtils.logDebug("param error")
}
