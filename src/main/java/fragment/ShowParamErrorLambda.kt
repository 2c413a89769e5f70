package fragment

import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

class ShowParamErrorLambda {

    /**
     * Fixed text for code 400; the server message is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        CommonUtils.logDebug("param error")
    }
}
