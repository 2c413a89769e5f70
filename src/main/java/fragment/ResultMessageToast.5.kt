package fragment

import bean.HttpResult
import utils.CommonUtils

/**
 * Unlike trsLogoutRedirect, this passes msg straight on without checking it for null.
 */
internal fun resultMessageToast(result: HttpResult<*>) {
    CommonUtils.toastMessage(result.msg)
}
