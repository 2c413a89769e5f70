package fragment

import utils.CommonUtils

class ShowMessageCoroutine(
    private val msg: String,
) {

    suspend operator fun invoke() {
        // Nothing here suspends; TrsLogoutCoroutine still calls it inside
        // withContext(Dispatchers.Main).
        CommonUtils.logDebug(msg)
    }
}
