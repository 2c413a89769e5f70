package fragment

import utils.CommonUtils

/**
 * Shows a fixed message and does not switch threads itself.
 */
suspend fun ShowParamError( ) {
    CommonUtils.showToast("param error")
}
