/*
 * Logs a fixed "param error" message through CommonUtils.
 */
package fragment

import utils.CommonUtils

class ParamErrorCoroutine {
    suspend operator fun invoke() {
        CommonUtils.logDebug("param error");
    }
}
