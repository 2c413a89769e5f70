package activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import app.UserCache

import bean.HttpResult
import bean.QueueListBean
import bean.WDListBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.TrsCounterLogoutEvent

import http.ApiClientFactory
import http.ExceptionHttpResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.CommonUtils
import utils.LogUtils

class MaiPanActivity {
    class QueueListFetchLambda(
        private val context: Context?,
        private val activity: MaiPanActivity,
        private val params: JSONObject,
    ) {
        suspend operator fun invoke(): HttpResult<QueueListBean> {
            var result: HttpResult<QueueListBean>
            try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============")
                result = ApiClientFactory.getApiService(activity, 0)
                    .getQueueList(params)
            } catch (e: Throwable) {
                // Any failure in the request, including non-network errors, becomes a result with
                // an error code instead of propagating to the caller.
                result = ExceptionHttpResult.build(context, e)
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
            // Every branch returns the same result unchanged, so callers always see the raw code;
            // the branches only add logging, toasts or navigation.
            return when {
                // code 1 is a successful response
                result.code == 1 -> result
                else -> when (result.code) {
                    6 -> {
                        LogUtils.warn("---->数据拉取失败")
                        result
                    }
                    500 -> {
                        // UI side effects are switched to the main dispatcher because this call
                        // may run on a background dispatcher.
                        withContext(Dispatchers.Main) {
                            ServerErrorToastLambda().invoke()
                        }
                        result
                    }
                    504 -> {
                        LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                        result
                    }
                    else -> when (result.code) {
                        400 -> {
                            withContext(Dispatchers.Main) {
                                ParamErrorToastLambda().invoke()
                            }
                            result
                        }
                        // Codes 401 and 402 are handled identically.
                        401 -> {
                            withContext(Dispatchers.Main) {
                                (context as? Activity)?.finish()
                                context?.let { LoginActivity.login(it) }
                            }
                            result
                        }
                        402 -> {
                            withContext(Dispatchers.Main) {
                                (context as? Activity)?.finish()
                                context?.let { LoginActivity.login(it) }
                            }
                            result
                        }
                        4000 -> {
                            // the message is only shown while the stored network status flag is 1
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            // A missing key reads as 1, so the message is shown until the flag is
                            // stored with another value.
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    MessageToastLambda(result).invoke()
                                }
                            }

                            result
                        }
                        4001 -> {
                            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                            result
                        }
                        4002 -> {
                            LogUtils.warn("IO异常")
                            result
                        }
                        else -> {
                            when (result.code) {
                                1100201 -> {
                                    withContext(Dispatchers.Main) {
                                        LogoutRedirectLambda(result, context).invoke()
                                    }
                                    result
                                }
                                else -> {
                                    // These three codes are kept out of the generic message toast;
                                    // they still fall through and return the result.
                                    if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                                        result.msg?.let {
                                            withContext(Dispatchers.Main) {
                                                StringToastLambda(it).invoke()
                                            }
                                        }
                                    }
                                    result
                                }
                            }
                        }
                    }
                }
            }
        }

        class LogoutRedirectLambda(
            private val result: HttpResult<*>,
            private val context: Context?,
        ) {
            suspend operator fun invoke() {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
                // The logout event is posted even when the context is null, in which case no
                // screen is started.
                EventBus.getDefault()
                    .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context?.startActivity(intent)
            }
        }

        class ParamErrorToastLambda {
            suspend operator fun invoke() {
                CommonUtils.logDebug("param error")
            }
        }

        class ServerErrorToastLambda {
            suspend operator fun invoke() {
                CommonUtils.logDebug("server error")
            }
        }

        class MessageToastLambda(
            private val result: HttpResult<*>,
        ) {
            suspend operator fun invoke() {
                CommonUtils.logDebug(result.msg)
            }
        }

        class StringToastLambda(
            private val message: String,
        ) {
            suspend operator fun invoke() {
                CommonUtils.logDebug(message)
            }
        }
    }

    internal class RefreshListLambda(
        private val activity: MaiPanActivity,
        private val result: HttpResult<QueueListBean>,
    ) {
        suspend operator fun invoke() {
            // The refresh indicator is stopped before the list receives the data.
            activity.binding.refreshLayout.finishRefresh()
            activity.binding.listView.setHttpData(result.data)
        }
    }

    internal class ShowFailureLambda(
        private val activity: MaiPanActivity,
    ) {
        suspend operator fun invoke() {
            // Stops the refresh indicator so the list does not stay in a loading state after a
            // failed fetch.
            activity.binding.refreshLayout.setRefreshing(false)
            activity.binding.listView.setHttpFailed()
        }
    }

    internal class FillWdListsLambda(
        private val result: HttpResult<WDListBean>,
        private val activity: MaiPanActivity,
    ) {
        /**
         * Returns the second addAll result, or null when the response carries no bid entries; a
         * missing list leaves its target list untouched.
         */
        suspend operator fun invoke(): kotlin.Boolean? {
            result.data?.ask?.let {
                activity.bidListOf().clear()
                activity.bidListOf().addAll(it)
            }
            result.data?.bid?.let {
                activity.askListOf().clear()
                return activity.askListOf().addAll(it)
            }
            return null
        }
    }
}
