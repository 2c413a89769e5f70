package fragment

import utils.CommonUtils

/**
 * A nullable msg is forwarded unchanged; logDebug receives null as well.
 */
suspend fun MessageToast(msg: String?) {
    CommonUtils.logDebug(msg)
}
