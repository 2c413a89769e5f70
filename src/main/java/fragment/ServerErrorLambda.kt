/*
 * Shows a fixed "server error" toast.
 */
package fragment

import utils.ToastUtils

class ServerErrorLambda {

    operator fun invoke() {
        ToastUtils.show("server error")
    }
}
