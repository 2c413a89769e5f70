package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.WebViewActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.UserCache
import bean.HttpResult
import bean.RealInfoBean
import bean.SecuritiesAccountBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.ExceptionHttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

class PortfolioFragment {
    // 证券账户信息获取
    private class SecuritiesAccountFetcher(
        private val context: Context,
        private val fragment: PortfolioFragment,
        private val params: JSONObject
    ) {
        suspend operator fun invoke(): HttpResult<SecuritiesAccountBean> {
            val result = try {
                LogUtils.d("TradeFragment,43 apiCall call()===============")
                ApiClientFactory.getApiOrEncrypted(fragment.immediateHostContext(), true).getAssetSummary(params)
            } catch (throwable: Throwable) {
                // Any throwable from the call becomes an HttpResult, so the code switch below also
                // covers failures and invoke does not rethrow them.
                ExceptionHttpResult.build(context, throwable).also {
                    LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
                }
            }

            // Code 1 is success and returns with no side effects.
            if (result.code == 1) {
                return result
            }
            when (result.code) {
                6 -> LogUtils.w("---->数据拉取失败")
                4000 -> {
                    // The toast shows only when the stored networkStatus is 1; an unset value
                    // defaults to 1.
                    if (Hawk.get("networkStatus", 1) == 1) {
                        // UI work is switched to Dispatchers.Main because this suspend call may
                        // run on a background dispatcher.
                        withContext(Dispatchers.Main) {
                            ResultMessageToast(result).invoke()
                        }
                    }
                }

                4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.w("IO异常")
                504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")
                401 -> withContext(Dispatchers.Main) { LoginRedirect(context, result).invoke() }
                402 -> withContext(Dispatchers.Main) { LogoutRedirect(context).invoke() }
                1100201 -> withContext(Dispatchers.Main) { LogoutWithMessage(result, context).invoke() }
                500 -> withContext(Dispatchers.Main) { ServerErrorToast().invoke() }
                400 -> withContext(Dispatchers.Main) { ParamErrorToast().invoke() }
                else -> {
                    // These three codes are left silent; any other unlisted code shows its msg,
                    // and a null msg shows nothing.
                    if (result.code != 1010110
                        && result.code != 1010109
                        && result.code != 1010602
                    ) {
                        result.msg?.let { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
                    }
                }
            }
            // Failures are still returned after their UI or log handling, so callers must check
            // code themselves.
            return result
        }
    }

    // Dismiss progress dialog and handle needSupplement field
    private class SupplementCheckAction(private val fragment: PortfolioFragment, private val bean: RealInfoBean) {
        suspend operator fun invoke() {
            fragment.dismissProgressDialog()
            // Value 1 shows the real-info window, 2 shows a message, and any other value,
            // including 0, opens the basic information page.
            if (bean.needSupplement == 1) {
                fragment.getSetRealInfoWindow().show()
            } else if (bean.needSupplement == 2) {
                CommonUtils.logDebug(CommonUtils.getString(fragment.immediateHostContext(), R.string.ry))
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/basicInformation"
                )
                fragment.startActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    // Dismiss progress dialog
    private class DismissProgressAction(private val fragment: PortfolioFragment) {
        suspend operator fun invoke() {
            fragment.dismissProgressDialog()
        }
    }

    // 打开登录页
    private class OpenLoginActivity(private val context: Context?, private val result: HttpResult<*>) {
        suspend operator fun invoke() {
            if (context != null) {
                val intent = Intent(context, LoginActivity::class.java)
                val bundle = Bundle()
                // The failing code goes to the login screen as the "code" extra; a null context
                // opens nothing.
                bundle.putInt("code", result.code)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }

    // 退出登录, 返回主页
    private class LogoutToMainAction(private val context: Context?) {
        suspend operator fun invoke() {
            // The logout event is posted before, and regardless of, the main screen opening.
            EventBus.getDefault().post(CounterLogoutEvent())
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context?.startActivity(intent)
        }
    }

    private class TrsLogoutToMain(private val result: HttpResult<*>, private val context: Context?) {
        suspend operator fun invoke() {
            result.msg?.let { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
            // The event carries the current TRS trade id, read after the message is shown.
            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            context?.startActivity(intent)
        }
    }

}
