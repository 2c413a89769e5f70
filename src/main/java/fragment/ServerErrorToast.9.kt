package fragment

import utils.CommonUtils

/**
 * Shows a fixed message, independent of any result code or server text.
 */
internal fun serverErrorToast() {
    CommonUtils.toastMessage("server error")
}
