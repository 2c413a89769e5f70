/*
 * Shows a fixed "param error" toast; callers run it on the main thread.
 */
package fragment

import utils.CommonUtils

suspend fun ParamErrorToastSuspendLambda() {
    CommonUtils.showToast("param error")
}
