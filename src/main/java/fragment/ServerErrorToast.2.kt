package fragment

import utils.CommonUtils

/**
 * apiCall calls this on Main for code 500, showing fixed text, not the server message.
 */
fun serverErrorToast() {
    CommonUtils.showToast("server error")
}
