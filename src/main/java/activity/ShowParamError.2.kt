package activity

import utils.AppUtils

/**
 * Reports a parameter error by passing fixed text to AppUtils.logDebug.
 */
fun ShowParamError() {
    AppUtils.logDebug("param error")
}
