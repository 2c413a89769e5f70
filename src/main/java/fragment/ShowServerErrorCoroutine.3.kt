package fragment

import utils.CommonUtils

class ShowServerErrorCoroutine {

    suspend operator fun invoke() {
        // Fixed text; no status code or server message is passed along.
        CommonUtils.logDebug("server error")
    }
}
