package fragment

import utils.CommonUtils

/**
 * Shows a fixed message and does not switch threads itself.
 */
suspend fun ShowServerError( ) {
    CommonUtils.showToast("server error")
}
