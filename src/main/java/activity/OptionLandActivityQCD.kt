/*
 * Writes the fixed text "param error" to the debug log.
 */
package activity

import utils.CommonUtils

class OptionLandActivityQCD {
	suspend operator fun invoke() {
		CommonUtils.logDebug("param error")
	}
}
