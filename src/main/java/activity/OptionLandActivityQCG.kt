/*
 * Writes the message passed in to the debug log.
 */
package activity

import utils.CommonUtils

class OptionLandActivityQCG(
	private val msg: String
) {
	suspend fun invoke() {
		CommonUtils.logDebug(msg)
	}
}
