/*
 * Decodes a base64 image from a JsBridge call, uploads it as a PNG on the IO dispatcher, and
 * reacts to the returned result code before handing that result to ResultToastLambda on the main
 * thread. Any Throwable from decoding or uploading becomes an HttpResult through
 * HttpException.build, so the code switch always has a result to inspect. Codes 401, 402 and
 * 1100201 lead to redirect or logout handling, while other codes are only logged or passed to
 * CommonUtils.logDebug.
 */
package utils

import activity.MainActivity
import android.content.Intent
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.UserCache
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun JsBridge.uploadCoroutine(base64Img: Any) {
    // The activity is read once, so the upload, error building and navigation all share the same
    // nullable reference.
    val activity: FragmentActivity? = activity
    val apiCall: HttpResult<Any> = withContext(Dispatchers.IO) {
        val result: HttpResult<Any> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // Any object is accepted because only its toString form is decoded.
            val bitmap: Bitmap = FormatUtils.decodeBase64Image(base64Img.toString())
            ImageUploader.upload(
                bitmap, activity,
                "${System.currentTimeMillis()}.png", null, 90
            )
        } catch (e: Throwable) {
            HttpException.build(activity, e).also {
                LogUtils.logTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }

        // Code 1 matches the first branch and does nothing here, though the result still reaches
        // ResultToastLambda afterwards.
        when (result.code) {
            1 -> {
                // success, nothing to report
            }

            6 -> {
                LogUtils.warn("---->数据拉取失败")
            }

            500 -> {
                // Calls to CommonUtils and the navigation steps switch to Dispatchers.Main, while
                // plain log calls stay on IO.
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }

            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectLambda(activity, result)
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(CounterLogoutEvent())
                    // If the activity is null, the logout event is still posted but no
                    // MainActivity intent is started.
                    if (activity != null) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        activity.startActivity(intent)
                    }
                }
            }

            4000 -> {
                // Hawk returns 1 when nothing is stored, so the message is shown unless a stored
                // value other than 1 exists.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }

            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.warn("IO异常")
            }

            1100201 -> {
                withContext(Dispatchers.Main) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(it)
                        }
                    }
                    // The event carries the id from UserCache, and then the same MainActivity
                    // navigation as code 402 follows.
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    if (activity != null) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        activity.startActivity(intent)
                    }
                }

            }

            else -> {
                // These three codes suppress the message, while any other unlisted code with a
                // non-null msg is shown.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(it)
                        }
                    }
                }
            }
        }
        result
    }

    withContext(Dispatchers.Main) {
        // This runs for every code, including 1 and the codes that already navigated.
        ResultToastLambda(apiCall, activity)
    }
}
