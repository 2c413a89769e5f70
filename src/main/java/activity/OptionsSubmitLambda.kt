/*
 * Sends a new ordering of optional items to the server and reacts to the reply. submit puts
 * sortList into a JSON body and runs the request through OptionsFetchHandler on the IO dispatcher.
 * On the main thread it then either updates the list with optionalList or dismisses the progress
 * dialog. fetch turns thrown errors into an HttpResult, runs a UI or log reaction chosen by the
 * error code, and returns the result in every case.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class OptionsSubmitLambda(
    private val sortList: List<String>,
    private val activity: OptionalEditActivity,
    private val optionalList: List<String>,
) {
    /**
     * 提交排序
     */
    suspend fun submit() {
        var param = JSONObject()
        param.put("sort", sortList)
        val result = withContext(Dispatchers.IO) {
            // The activity is passed as both the Context and the activity. fetch switches to Main
            // itself for its UI reactions, so they finish before this withContext returns.
            OptionsFetchHandler(activity, activity, param).fetch()
        }
        // Only code 1 counts as success. Every other code, including ones fetch has already
        // handled, ends by dismissing the progress dialog.
        if(result.code == 1) {
            withContext(Dispatchers.Main) {
                UpdateSortListCoroutine(activity, optionalList)()
            }
        }
        else {
            withContext(Dispatchers.Main) {
                DismissProgressDialog(activity)
            }
        }
    }

    class OptionsFetchHandler(
        private val context: Context,
        private val activity: OptionalEditActivity,
        private val param: JSONObject
    ) {

        /**
         * 执行 API 调用并处理结果。
         * @return HttpResult<Any>
         */
        suspend fun fetch(): HttpResult<Any> {
            // Any Throwable other than cancellation from the request becomes an HttpResult built by HttpException, so
            // callers always get a result with a code instead of an exception.
            val result = try {
                LogUtils.i("TradeFragment,43 apiCall call()===============")
                ApiClientFactory.getApi(activity).sortOptionals(param)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled submit stays cancelled instead of
                // being turned into an error result by the Throwable branch.
                throw e
            } catch (e: Throwable) {
                val errorResult = HttpException.build(context,e)
                LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                errorResult
            }
            // Code 1 skips every reaction. Codes 4001, 4002, 504 and 6 only write a log line.
            if (result.code != 1) {
                when (result.code) {
                    4000 -> {
                        // If no networkStatus is stored, the default of 1 applies and the message
                        // is shown.
                        val status = Hawk.get("networkStatus", 1)
                        if (status == 1) {
                            withContext(Dispatchers.Main) {
                                ShowResultMessage(result)
                            }
                        }
                    }

                    4001 -> LogUtils.i("TradeFragment,网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.w("IO异常")
                    401 ->{
                        withContext(Dispatchers.Main) {
                            LaunchLoginWithCode(context, result)
                        }
                    }
                    1100201 ->{
                        withContext(Dispatchers.Main) {
                            LogoutWithMessage(result, context)
                        }
                    }
                    402 ->{
                        withContext(Dispatchers.Main) {
                            LogoutToMain(context)
                        }
                    }
                    500 -> {
                        withContext(Dispatchers.Main) {
                            ShowServerError()
                        }
                    }
                    504 -> LogUtils.i("TradeFragment,断网中，没有网络缓存")
                    6 -> LogUtils.w("---->数据拉取失败")
                    400 -> {
                        withContext(Dispatchers.Main) {
                            ShowParamError()
                        }
                    }
                    else -> {
                        // These codes are not shown to the user
                        if (result.code != 1010110 &&
                            result.code != 1010109 &&
                            result.code != 1010602
                        ) {
                            // A null msg shows nothing.
                            result.msg?.let {
                                withContext(Dispatchers.Main) {
                                    ShowMessage(it)
                                }
                            }
                        }
                    }
                }
            }

            // The result is returned whatever the code, so submit checks success on the same
            // object after these reactions have run.
            return result
        }
    }
}
