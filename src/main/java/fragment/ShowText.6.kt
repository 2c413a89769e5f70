package fragment

import utils.CommonUtils

/**
 * Does not switch threads; callers must already be on a suitable one.
 */
suspend fun ShowText( result: String, ) {
    CommonUtils.showToast(result)
}
