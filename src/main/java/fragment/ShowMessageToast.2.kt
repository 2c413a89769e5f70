package fragment

import utils.CommonUtils

/** 弹出提示信息 */
 fun showMessageToast(message: String) {
    // Callers in this package invoke this on Dispatchers.Main.
    message.let { CommonUtils.showToast(message) }
}
