package fragment

import utils.CommonUtils

/**
 * apiCall calls this on the main thread for code 400; the text is fixed.
 */
fun paramErrorToast() {
    CommonUtils.showToast("param error")
}
