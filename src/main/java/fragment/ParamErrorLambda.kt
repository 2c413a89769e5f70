/*
 * Shows a fixed "param error" toast.
 */
package fragment

import utils.ToastUtils

class ParamErrorLambda {

    operator fun invoke() {
        ToastUtils.show("param error")
    }
}
