package fragment

import utils.CommonUtils

internal fun ToastMessageLambda(m: String) {
    // The message only goes to the debug log; nothing is shown on screen.
    CommonUtils.logDebug(m)
}
