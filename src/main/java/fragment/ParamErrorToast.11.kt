package fragment

import utils.CommonUtils

/**
 * Shows a fixed message with no detail about which parameter failed.
 */
internal fun paramErrorToast() {
    CommonUtils.toastMessage("param error")
}
