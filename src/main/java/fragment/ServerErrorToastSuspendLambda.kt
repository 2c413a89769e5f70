/*
 * Shows a fixed "server error" toast; callers run it on the main thread.
 */
package fragment

import utils.CommonUtils

suspend fun ServerErrorToastSuspendLambda() {
    CommonUtils.showToast("server error")
}
