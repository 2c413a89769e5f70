package fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activity.LoginActivity
import activity.MainActivity
import app.MarketStatusCache
import app.TimelineCache
import app.UserCache
import bean.HttpResult
import bean.StockBaseBean
import bean.TimeLineListBean
import com.github.solnera.entities.KEntity
import com.meldatro.R
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

class MarketOverviewFragment {
    private suspend fun timeLineUpdateTask(
        result: HttpResult<TimeLineListBean>,
        stock: StockBaseBean,
        overview: MarketOverviewFragment,
        position: Int
    ) {
        // A missing data or list falls back to a new empty list, so the code below never handles
        // null.
        val timeLineList = result.data?.list ?: mutableListOf()
        if (timeLineList.isEmpty()) {
            // Defaults to 0 when no status is cached for this market.
            val openTime =
                MarketStatusCache.getStatus(CommonUtils.getMarketCode(stock.market))?.openTime
                    ?: 0L
            // No timeline data: seed a single point from the current quote when the market status is 2
            if (MarketStatusCache.getStatus(CommonUtils.getMarketCode(stock.market))?.status == 2) {
                // With no quote the list stays empty and is still cached below.
                stock.quote?.let {
                    timeLineList.add(
                        KEntity(
                            openTime,
                            it.latestPrice,
                            it.VWAP,
                            it.high,
                            it.low,
                            it.open,
                            it.close,
                            0.0,
                            0.0,
                            1
                        )
                    )
                }
            }
        }
        // The cache is always written, even with an empty list, so the previous entry for this
        // instrument is replaced.
        TimelineCache.put(
            stock.instrument,
            TimeLineListBean(
                timeLineList,
                null
            )
        )

        // The R.id.T1 payload lets the adapter rebind only the timeline part of this row.
        overview.daPanAdapter.notifyItemChanged(position, R.id.T1)

        // Message 3 re-triggers the refresh every 6000 ms, but only while the fragment is shown.
        if (overview.isShow) {
            overview.handler?.sendEmptyMessageDelayed(3, 6000L)
        }
    }

    private suspend fun refreshTimerResetTask(overview: MarketOverviewFragment) {
        // Clearing pending message 3 first keeps at most one refresh queued from here.
        overview.handler?.removeMessages(3)
        if (overview.isShow) {
            overview.handler?.sendEmptyMessageDelayed(3, 6000L)
        }
    }

    private suspend fun loginRedirectTask(context: Context?, result: HttpResult<*>) {
        context?.startActivity(
            Intent(context, LoginActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                putExtras(bundle)
            }
        )
    }

    private suspend fun mainRedirectLogoutTask(activity: Context?) {
        // The logout event is posted even when the context is null and no activity starts.
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(activity, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        activity?.startActivity(intent)
    }

    private suspend fun trsLogoutRedirectTask(
        result: HttpResult<*>,
        activity: Context?
    ) {
        // The toast runs on the main thread, and only when a message is present.
        result.msg?.let { msg ->
            withContext(Dispatchers.Main) {
                showMessageTask(msg)
            }
        }
        EventBus.getDefault().post(
            TrsCounterLogoutEvent(
                UserCache.getTrsTradeId()
            )
        )
        val intent = Intent(activity, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        activity?.startActivity(intent)
    }

    private suspend fun showMessageTask(msg: String) {
        CommonUtils.showToast(msg)
    }

    private suspend fun paramErrorToastTask() {
        CommonUtils.showToast("param error")
    }
    private suspend fun serverErrorToastTask() {
        CommonUtils.showToast("server error")

    }
    private suspend fun resultMessageToastTask(result: HttpResult<*>) {
        CommonUtils.showToast(result.msg)

    }
    private suspend fun toastMessageTask(msg: String) {
        CommonUtils.showToast(msg)

    }
}
