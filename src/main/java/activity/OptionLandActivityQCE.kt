/*
 * Writes the fixed text "server error" to the debug log.
 */
package activity

import utils.CommonUtils

class OptionLandActivityQCE {
	suspend operator fun invoke() {
		CommonUtils.logDebug("server error")
	}
}
