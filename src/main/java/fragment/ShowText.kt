package fragment

import utils.CommonUtils

fun ShowText(msg: String) {
    // This behaves like ShowMessage: the text only goes to the debug log.
    CommonUtils.logDebug(msg)
}
