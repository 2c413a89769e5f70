package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

/**
 * The block only passes msg on to CommonUtils.logDebug.
 */
fun showMessageLambda(msg: String): suspend CoroutineScope.() -> Unit = {
        CommonUtils.logDebug(msg)
    }
