/*
 * Builds an instrument key from the chosen holding or trade record and fetches its five-day
 * timeline off the main thread. Each non-success response code becomes a log line, a UI call or a
 * navigation step. Network exceptions are folded into an HttpResult, so thrown errors and error
 * codes share one handling path. UI work inside the IO block switches to Dispatchers.Main each
 * time, and only code 1 goes on to updateListsCoroutine.
 */
package activity

import bean.PositionBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder

/**
 * 请求所选证券的五日分时数据，成功后在主线程刷新列表。
 */
internal suspend fun TrsFirmBargainActivity.LoadTradeRecordsCoroutine(
    selectedPosition: PositionBean?,
    selectedTradeRecord: TradeRecordBean?
) {
    val jsonParams = JSONObject()
    if (selectedPosition != null) {
        // A missing greyFlag falls back to 3, the same value the trade-record branch always
        // passes.
        jsonParams.put("instrument", StockKeyBuilder.buildTypedKey(
            selectedPosition.market,
            selectedPosition.securityType,
            selectedPosition.symbol,
            selectedPosition.greyFlag ?: 3
        ))
    }
    if (selectedTradeRecord != null) {
        // This runs after the position key is written, so when both selections are non-null the
        // trade record's instrument wins; when both are null no instrument is sent.
        jsonParams.put("instrument", StockKeyBuilder.buildTypedKey(
            selectedTradeRecord.market,
            selectedTradeRecord.securityType,
            selectedTradeRecord.symbol,
            3
        ))
    }
    jsonParams.put("period", "5day")
    val activity = this
    val result = withContext(Dispatchers.IO) {
        val httpResult = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(activity, 0).getTimeLine(jsonParams)
        } catch (throwable: CancellationException) {
            // Rethrown so that cancelling the coroutine stops the call instead of being turned
            // into an error result.
            throw throwable
        } catch (throwable: Throwable) {
            val exceptionHttpResult = HttpException.build(activity, throwable)
            LogUtils.errorWithTag(
                "ApiCaller",
                " ExceptionHttpResult.build=${throwable.message}"
            )
            exceptionHttpResult
        }
        // Success skips all error handling and is returned straight out of the IO block.
        if (httpResult.code == 1) {
            return@withContext httpResult
        }
        when (httpResult.code) {
            6 -> {
                LogUtils.error("---->数据拉取失败")
            }

            500 -> withContext(Dispatchers.Main) {
                showServerError()
            }

            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }

            1100201 -> withContext(Dispatchers.Main) {
                logoutWithMessage(
                    httpResult,
                    activity
                )
            }

            400 -> withContext(Dispatchers.Main) {
                showParamError()
            }

            401 -> withContext(Dispatchers.Main) {
                StartLoginActivity(
                    activity,
                    httpResult
                )
            }

            402 -> withContext(Dispatchers.Main) {
                LogoutToMainActivity(
                    activity
                )
            }

            4000 -> {
                // networkStatus defaults to 1 when unset, so the msg goes to CommonUtils.logDebug
                // unless another value was stored.
                val networkMsg: Int? = Hawk.get("networkStatus", 1)
                if (networkMsg == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(
                            httpResult.msg
                        )
                    }
                }
            }

            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.error("IO异常")
            }

            else -> {
                // These three codes are silenced; any other unlisted code passes its msg to
                // CommonUtils.logDebug only when msg is non-null.
                if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                    val processedMsg = httpResult.msg
                    if (processedMsg != null) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(
                                processedMsg
                            )
                        }
                    }
                }
            }
        }
        return@withContext httpResult
    }

    // Error results were already handled inside the IO block, so only success needs work here,
    // back on the main thread.
    if (result.code == 1) withContext(Dispatchers.Main) {
        updateListsCoroutine(
            selectedPosition,
            selectedTradeRecord,
            activity,
            result
        )
    }
}
