/*
 * Writes the given message to the debug log through CommonUtils.
 */
package activity

import utils.CommonUtils

class OptionLandActivityQCCA(private val msg: String) {
	suspend operator fun invoke() {
		CommonUtils.logDebug(msg)
	}
}
