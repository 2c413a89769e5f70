/*
 * Shows the fixed text "server error"; the login request uses it for code 500.
 */
package activity

import utils.CommonUtils

suspend fun ServerErrorLogCoroutine() {
    CommonUtils.showMessage("server error")

}
