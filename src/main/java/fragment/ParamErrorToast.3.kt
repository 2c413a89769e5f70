package fragment

import utils.CommonUtils

fun OptionFragment.ParamErrorToast() {
    // Fixed English text, not a string resource, so it is never localized.
    CommonUtils.showToast("param error")
}
