package fragment

import utils.CommonUtils

/**
 * msg is fixed at construction, and invoking only forwards it.
 */
class ShowMessageLambda(private val msg: String) { operator fun invoke() { CommonUtils.logDebug(msg) } }
