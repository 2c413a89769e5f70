/*
 * Shows the fixed text "param error" through CommonUtils.showMessage.
 */
package activity

import utils.CommonUtils

fun LoginCounterParamErrorCoroutine() {
    CommonUtils.showMessage("param error")
}
