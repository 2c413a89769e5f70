package activity

import utils.CommonUtils

suspend fun ServerErrorToastCoroutine() {
    // Fixed literal text rather than a string resource, so it is not translated.
    CommonUtils.showToast("server error")
}
