package fragment

import utils.ToastUtil

/**
 * Fixed text for code 400, called on the main thread by apiCallContinuation.
 */
fun paramErrorToast() {
    ToastUtil.show("param error")
}
