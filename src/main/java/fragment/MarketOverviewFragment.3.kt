package fragment

import activity.LoginActivity
import activity.MainActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.UserCache
import bean.GainDistributeBean
import bean.HttpResult
import com.meldatro.R
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import views.chart.UpDownDistributionView

private fun MarketOverviewFragment.DistributionChartUpdate(result: HttpResult<GainDistributeBean>) {
    // Without data or totals, the labels, bars and chart all keep their previous contents.
    val data = result.data ?: return
    val total = data.total ?: return

    val ROLL_FORMAT = CommonUtils
    binding.tvUp.text = "${CommonUtils.getString(mContext, R.string.aw)} ${ROLL_FORMAT.formatChange(total.up)}"
    binding.tvDown.text = "${CommonUtils.getString(mContext, R.string.Y2)} ${ROLL_FORMAT.formatChange(total.low)}"
    binding.tvFlat.text = "${CommonUtils.getString(mContext, R.string.wf)} ${ROLL_FORMAT.formatChange(total.zero)}"

    val totalCount = total.low + total.up + total.zero
    val downRatio = total.low / totalCount
    val upRatio = total.up / totalCount
    val zeroRatio = total.zero / totalCount

    binding.llZonghe.visibility = View.VISIBLE

    // Assigning layoutParams back makes the view lay out again with the new weight. The cast needs
    // each bar's parent to be a LinearLayout.
    val downParams = binding.tvDownBar.layoutParams as LinearLayout.LayoutParams
    downParams.weight = downRatio.toFloat()
    binding.tvDownBar.layoutParams = downParams

    val flatParams = binding.tvFlatBar.layoutParams as LinearLayout.LayoutParams
    flatParams.weight = zeroRatio.toFloat()
    binding.tvFlatBar.layoutParams = flatParams

    val upParams = binding.tvUpBar.layoutParams as LinearLayout.LayoutParams
    upParams.weight = upRatio.toFloat()
    binding.tvUpBar.layoutParams = upParams

    // Index 5 is the flat bucket. The five buckets before it and the five after it carry the same
    // range labels in mirrored order, and the colors below follow that split.
    val labels = arrayOf(">20", "15~20", "10~15", "5~10", "0~5", "0", "0~5", "5~10", "10~15", "15~20", ">20")
    val colors = arrayListOf(
        R.color.J9, R.color.J9, R.color.J9, R.color.J9, R.color.J9,
        R.color.z6,
        R.color.ia, R.color.ia, R.color.ia, R.color.ia, R.color.ia
    )

    // Guards the colors[i] lookups below, which assume eleven entries, one per label.
    if (colors.size != 11) {
        return
    }

    val barData = ArrayList<UpDownDistributionView.BarData>()
    result.data?.list?.let { list ->
        for (i in 0..10) {
            if (i < list.size) {
                val value = list[i]
                val label = labels[i]
                val color = colors[i]
                barData.add(UpDownDistributionView.BarData(label, value, color))
            }
        }
    }
    binding.goodRateChart.updateData(barData)
}

private fun MarketOverviewFragment.LoginRedirect(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val b = Bundle()
        // Passes the response code to LoginActivity under "code".
        b.putInt("code", result.code)
        intent.putExtras(b)
        context.startActivity(intent)
    }
}

private fun MarketOverviewFragment.LogoutRedirect(context: Context?) {
    // Posted even when context is null, in which case no navigation happens.
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}

private suspend fun MarketOverviewFragment.TrsLogoutRedirect(result: HttpResult<*>, context: Context?) {
    result.msg?.let {
        // Suspends until the message is logged on the main thread, before the event is posted.
        withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
        }
    }
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
}

private fun MarketOverviewFragment.ParamErrorToast() {
    CommonUtils.logDebug("param error")
}

private fun MarketOverviewFragment.ServerErrorToast() {
    CommonUtils.logDebug("server error")
}

private fun MarketOverviewFragment.ShowResultMessage(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}

private fun MarketOverviewFragment.ShowTextToast(text: String) {
    CommonUtils.logDebug(text)
}
