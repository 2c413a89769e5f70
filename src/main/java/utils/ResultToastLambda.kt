/*
 * Logs one of two string resources depending on the result code, sending code 1 to debug output.
 */
package utils

import androidx.fragment.app.FragmentActivity

import bean.HttpResult

import com.meldatro.R

/**
 * 添加Result Toast提示
 */
internal fun ResultToastLambda(result: HttpResult<Any>, activity: FragmentActivity?) {
    if (result.code == 1) {
        CommonUtils.logDebug(CommonUtils.getString(activity, R.string.i0))
    } else {
        // Every code other than 1 takes this path, with the flag passed as true.
        CommonUtils.logWithFlag(CommonUtils.getString(activity, R.string.k0), true)
    }
}
