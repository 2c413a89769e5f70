/*
 * Passes the message to CommonUtils.debug. fetchSortCall uses it for codes it does not handle.
 */
package activity

import utils.CommonUtils

internal suspend fun OptionLandActivity.showMessageTask(msg: String) {
    CommonUtils.debug(msg)
}
