package fragment

import utils.CommonUtils

suspend fun IpoDetailFragment.ShowNestedTextMessage(str: String){

    // Only logs the string at debug level; nothing is displayed.
    CommonUtils.logDebug(str)
}
