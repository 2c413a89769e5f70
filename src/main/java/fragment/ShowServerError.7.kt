package fragment

import utils.CommonUtils

/** 提示服务器错误 */
 fun showServerError() {
    // Fixed text for code 500. The server's msg is not shown.
    CommonUtils.showToast("server error")
}
