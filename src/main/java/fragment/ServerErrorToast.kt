package fragment

import utils.CommonUtils

/**
 * Passes a fixed message to CommonUtils.logDebug and has no other effect here.
 */
internal fun NewsListFragment.showServerErrorToast() {
    CommonUtils.logDebug("server error")
}
