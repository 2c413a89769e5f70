/*
 * Writes the HTTP result's msg field to the debug log.
 */
package activity

import bean.HttpResult
import utils.CommonUtils

class OptionLandActivityQCF(
	private val result: HttpResult<*>
) {
	suspend fun invoke() {
		CommonUtils.logDebug(result.msg)
	}
}
