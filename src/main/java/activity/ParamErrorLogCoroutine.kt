/*
 * Shows the fixed text "param error"; the login request uses it for code 400.
 */
package activity

import utils.CommonUtils

suspend fun ParamErrorLogCoroutine() {
    CommonUtils.showMessage("param error")
}
