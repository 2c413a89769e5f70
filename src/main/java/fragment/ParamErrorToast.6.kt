package fragment

import utils.CommonUtils

/**
 * Reached for code 400; its only action is logging a fixed text.
 */
suspend fun ParamErrorToast() {
   CommonUtils.logDebug("param error")
}
