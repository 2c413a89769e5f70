/*
 * Routes a response to a follow-up fetch: code 1 loads real info, any other code may reload the
 * IPO list.
 */
package activity

import bean.HttpResult
import com.orhanobut.hawk.Hawk

/**
 * IPO 时间校验
 * code == 1 时直接拉取信息
 * 不等于1，当存储的 IPOTIME 为0或者早于当前时间时重新请求
 */
internal suspend fun ipoTimeCheck(result: HttpResult<Any>, activity: MainActivity) {

    if (result.code == 1) {
        MainActivity.invokeRealInfoFetch(activity)
    } else {
        val old = Hawk.get("IPOTIME", 0L)
        // A missing IPOTIME reads as 0 and counts as expired, as does any past millisecond
        // timestamp.
        val isBeyond = if (old == 0L) true else old < System.currentTimeMillis()
        if (isBeyond) {
            MainActivity.invokeRequestIpoList(activity)
        }
    }

}
