package fragment

import utils.CommonUtils

fun ShowMessageAction(msg: String) {
    // Only passes the text on to CommonUtils.logDebug.
    CommonUtils.logDebug(msg)
}
