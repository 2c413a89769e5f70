package fragment

import utils.CommonUtils

/**
 * Takes no input; always logs the fixed text "param error" through logDebug.
 */
suspend fun ParamErrorToast() {
    CommonUtils.logDebug("param error")
}
