package fragment

import utils.CommonUtils

fun ShowMessage(msg: String) {
    // Only passes the text on to CommonUtils.logDebug.
    CommonUtils.logDebug(msg)
}
