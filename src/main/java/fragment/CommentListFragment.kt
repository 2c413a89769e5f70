package fragment

import android.content.Context
import android.view.View
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class CommentListFragment : RecyclerFragment(1) {
    private suspend fun commentJob (
        commentId : Int ,
        clickedView : View
    ){
        val params = JSONObject()
        params.put("commentId" , commentId)
        val context = mContext
        val result = withContext(Dispatchers.IO) {apiCall(context , params)}
        // The toggle runs only on success; every other code was already handled in apiCall.
        if (result.code == 1) {
            withContext(Dispatchers.Main) {ToggleFabulousCoroutine(commentId , clickedView)}
        }
    }
    private suspend fun apiCall(context: Context , params: JSONObject) : HttpResult<Any> {
        return try {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(mContext).giveFabulous(params)
        }catch (e : Throwable) {
            // Any thrown error becomes an HttpResult, so callers get a code instead of an
            // exception.
            val result = HttpException.build (context, e)
            LogUtils.log("ApiCaller" , " ExceptionHttpResult.build=${e.message}")
            result
        }.apply {
            if (this.code == 1) {
                return this
            }
            when(this.code) {
                504 -> LogUtils.info ("TradeFragment,断网中，没有网络缓存")
                4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常")
                6 -> LogUtils.error("---->数据拉取失败")
                4000 -> {
                    // Shows the message only while "networkStatus" is 1; an unset value counts as
                    // 1.
                    if (Hawk.get("networkStatus" , 1) == 1) withContext(Dispatchers.Main) { ShowResultMessageCoroutine(this@apply)}
                }
                500 -> withContext(Dispatchers.Main) { ShowServerErrorCoroutine()}
                400 -> withContext(Dispatchers.Main) { ShowParamErrorCoroutine()}
                401 -> withContext(Dispatchers.Main) { LoginRedirectCoroutine(context,this@apply) }
                402 -> withContext(Dispatchers.Main) { LogoutMainRedirectCoroutine(context) }
                1100201 -> withContext(Dispatchers.Main) { LogoutTrsRedirectCoroutine(this@apply,context) }
                else -> {
                    // these codes never show the server message
                    if (this.code != 1010110 && this.code != 1010109 && this.code != 1010602) {
                        msg?.let { withContext(Dispatchers.Main) { toast(it) } }
                    }
                }
            }
        }
    }
}
