/*
 * Shows the given text, which may be null, as a toast.
 */
package fragment

import utils.CommonUtils

fun OptionFragment.StringToast(msg: String?) {
    CommonUtils.showToast(msg)
}
