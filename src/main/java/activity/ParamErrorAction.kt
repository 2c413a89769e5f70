/*
 * When invoked, writes the fixed text "param error" to the debug log through CommonUtils.logDebug.
 */
package activity

import utils.CommonUtils

class ParamErrorAction() {
    suspend operator fun invoke() {
        CommonUtils.logDebug("param error")
    }
}
