package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.UserCache

import bean.HttpResult
import bean.NodeBean

import com.orhanobut.hawk.Hawk

import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.CommonUtils
import utils.LogUtils

class SplashActivity {
    // Pings the node at the given position and reacts to the returned status code.
    private suspend fun NodeProbe(mContext: Context?,list: MutableList<NodeBean>, position: Int):HttpResult<Any> {
            return withContext(Dispatchers.IO) {
                val result: HttpResult<Any> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")

                    ApiClientFactory.getApiForHost(list[position].httpHost,2000).ping()
                } catch (e: Throwable) {
                    HttpException.build(mContext, e).also {
                        LogUtils.logTag("ApiCaller", " ExceptionHttpResult.build=${e.message}")
                    }
                }
                // Code 1 is returned at once, with no logging or navigation.
                if (result.code == 1) {
                    return@withContext result
                }
                result.apply {
                    when (code) {
                        504 -> {
                            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                        }

                        500 -> {
                            // Calls that reach the UI are switched to the main dispatcher, while
                            // the request and the plain logging stay on IO.
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug("server error")
                            }

                        }

                        4001 -> {
                            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")

                        }

                        4002 -> {
                            LogUtils.warn( "IO异常")
                        }

                        4000 -> {
                            // The message is shown only while the stored "networkStatus" is 1, and
                            // a missing value counts as 1.
                            if (Hawk.get("networkStatus",1)==1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(
                                        msg
                                    )
                                }

                            }
                        }

                        400 -> {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
                        }

                        401 -> {
                            withContext(Dispatchers.Main) {
                                // With a null context the 401 redirect to login is skipped
                                // entirely, and the status code is passed along in the bundle.
                                mContext?.run {
                                    val intent = Intent(mContext, LoginActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putInt("code", code)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                            }
                        }

                        402 -> {
                            withContext(Dispatchers.Main) {
                                // The logout event is posted before MainActivity is opened. With a
                                // null context the event still goes out but no screen starts.
                                EventBus.getDefault().post(CounterLogoutEvent())
                                val intent = Intent(mContext, MainActivity::class.java)
                                intent.putExtra("type", 3)
                                intent.putExtra("isSkip", true)
                                mContext?.startActivity(intent)
                            }

                        }

                        6 -> {
                            LogUtils.warn("---->数据拉取失败")
                        }

                        1100201->{
                            withContext(Dispatchers.Main) {
                                msg?.let {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.logDebug(it)
                                    }
                                }
                                // The event carries the trade id read from UserCache at the moment
                                // this code is handled.
                                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

                                val intent = Intent(mContext, MainActivity::class.java)
                                intent.putExtra("type", 3)
                                intent.putExtra("isSkip", true)
                                mContext?.startActivity(intent)
                            }

                        }

                        else -> {
                            // These three codes never show their message. All other unmatched
                            // codes show it when it is non-null.
                            if (code != 1010110 && code != 1010109 && code != 1010602) {
                                msg?.let {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.logDebug(
                                            it
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }


    }
}
