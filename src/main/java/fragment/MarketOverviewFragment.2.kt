package fragment

import activity.MainActivity
import adapter.PlateRectAdapter
import android.content.Context
import android.content.Intent
import app.AppConfig
import bean.HttpResult
import bean.MenuBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils
import utils.WebSocketManager

class MarketOverviewFragment {

    /**
     * api调用
     */
    private class ApiCallCoroutine(
        private val context: Context?,
        private val fragment: MarketOverviewFragment,
        private val params: JSONObject,
    ) {
        suspend operator fun invoke(): HttpResult<PageListBean<MenuBean>> {
            // Any Throwable from the request is turned into an HttpResult by HttpException.build,
            // so request failures reach handleResult as a result code instead of propagating.
            val result: HttpResult<PageListBean<MenuBean>> = try {
                LogUtils.d("TradeFragment,43 apiCall call()===============")
                ApiClientFactory.getApi(fragment.getContextOf()).getMenuList(params)
            } catch (exception: Throwable) {
                val result = HttpException.build(context, exception)
                LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + exception.message)
                result
            }
            // Success and failure both go through handleResult and come back to the caller, so
            // callers still get the result after any UI side effect.
            return handleResult(result)
        }

        /**
         * 处理数据
         */
        private suspend fun handleResult(
            result: HttpResult<PageListBean<MenuBean>>
        ): HttpResult<PageListBean<MenuBean>> {
            // Code 1 returns at once, with no logging or UI work.
            if (result.code == 1) {
                return result
            }
            when (result.code) {
                6 -> LogUtils.w("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                400 -> {
                    // UI handlers run on Dispatchers.Main. The caller's dispatcher is restored
                    // once the block finishes.
                    withContext(Dispatchers.Main) {
                        ShowParamError()()
                    }
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        ShowServerError()()
                    }
                }
                402 -> {
                    withContext(Dispatchers.Main) {
                        logoutRedirect(context)
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        loginRedirect(context, result)
                    }
                }
                504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                4000 -> {
                    // A missing "networkStatus" key defaults to 1, so the message is shown unless
                    // another value was stored.
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(result)()
                        }
                    }
                }
                4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                4002 -> LogUtils.w("IO\u5f02\u5e38")
                1010110,
                1010109,
                1010602 -> {
                    // no message for these codes
                }

                1100201 -> {
                    withContext(Dispatchers.Main) {
                        LogoutRedirect(context, result)()
                    }
                }

                else -> {
                    // Unlisted codes show nothing when msg is null.
                    val message = result.msg
                    if (message != null) {
                        withContext(Dispatchers.Main) {
                            ShowErrorMessage(message)()
                        }
                    }
                }
            }
            return result
        }

        private class ShowServerError {
            suspend operator fun invoke() {
                CommonUtils.logDebug("server error")
            }
        }

        private class ShowParamError {
            suspend operator fun invoke() {
                CommonUtils.logDebug("param error")
            }
        }

        private class ShowResultMessage(private val result: HttpResult<PageListBean<MenuBean>>) {
            suspend operator fun invoke() {
                CommonUtils.logDebug(result.msg)
            }
        }

        private class ShowErrorMessage(private val message: String) {
            suspend operator fun invoke() {
                CommonUtils.logDebug(message)
            }
        }

        /**
         * 登出
         */
        private class LogoutRedirect(
            private val context: Context?,
            private val result: HttpResult<PageListBean<MenuBean>>
        ) {
            suspend operator fun invoke() {
                // The message is shown before the logout event is posted and the activity is
                // started.
                val message = result.msg
                if (message != null) {
                    withContext(Dispatchers.Main) {
                        ShowMessageAction(message)()
                    }
                }
                // The event carries the id from AppConfig.getTrsTradeId() at the time of the call.
                EventBus.getDefault()
                    .post(TrsCounterLogoutEvent(AppConfig.getTrsTradeId()))

                // The intent is built even when context is null. Only startActivity is skipped
                // then.
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context?.startActivity(intent)
            }

            private class ShowMessageAction(private val message: String) {
                suspend operator fun invoke() {
                    CommonUtils.logDebug(message)
                }
            }
        }
    }

    /**
     * websocket单例
     */
    private object DefaultInstanceProvider : () -> WebSocketManager {
        /**
         * Each call asks WebSocketManager for its shared instance. Nothing is cached here.
         */
        override fun invoke(): WebSocketManager {
            return WebSocketManager.getInstance()
        }
    }

    /**
     * 板块rv适配器初始化
     */
    private object PlateRectAdapterFactory : () -> PlateRectAdapter {
        override fun invoke(): PlateRectAdapter {
            // Every call creates a new adapter, passing null to its constructor.
            return PlateRectAdapter(null)
        }
    }

}
