package fragment

import utils.CommonUtils

/** 提示参数错误 */
 fun showParamError() {
    // Fixed text for code 400. The server's msg is not shown.
    CommonUtils.showToast("param error")
}
