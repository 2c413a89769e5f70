package fragment

import utils.CommonUtils

fun OptionFragment.ServerErrorToast() {
    // Fixed English text, not a string resource, so it is never localized.
    CommonUtils.showToast("server error")
}
