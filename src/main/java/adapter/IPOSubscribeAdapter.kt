/*
 * Binds IPOs open for subscription. Each row shows the market tag, name, symbol, offer price or
 * range, minimum amount and closing date. It also shows a leverage label and a subscribe button
 * whose text, colour, background and enabled state depend on time and subscription state. The
 * closing time is the later of cashEndTime and financeEndTime, in seconds. It is compared with the
 * device clock only when a row binds, so a row changes state only when rebound.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import bean.IPOBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils
import utils.DateUtil
import kotlin.math.max

class IPOSubscribeAdapter(data: MutableList<IPOBean>?) :
    BaseQuickAdapter<IPOBean, BaseViewHolder>(
        R.layout.R5,
        data
    ), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: IPOBean) {
        CommonUtils.setMarketTag(helper.getView(R.id.Ya), item.market)

        // 杠杆
        val transfloat = helper.getView<TextView>(R.id.Eg)
        // The leverage label is shown only when isSupportFinance is set. A non-numeric
        // maxFinanceMultiple leaves it empty but visible, and a multiple of 0 is shown as ∞.
        if (item.isSupportFinance) {
            if (CommonUtils.isDecimalString(item.maxFinanceMultiple)) {
                val multipleD = item.maxFinanceMultiple?.toDouble() ?: 0.0
                transfloat.text = CommonUtils.getStringFormat(
                    context,
                    R.string.wx,
                    if (multipleD == 0.0) "∞" else CommonUtils.formatAbbreviated(context, multipleD)
                )
            } else {
                transfloat.text = ""
            }
            transfloat.visibility = View.VISIBLE
        } else {
            transfloat.visibility = View.GONE
        }
        // Example: cashEndTime 100 and financeEndTime 250 give 250, that is 250000 ms, used for
        // both the date text and the open/closed checks.
        val time = max(item.cashEndTime, item.financeEndTime)
        // A single price is shown when minPrice equals maxPrice, otherwise "min~max". A null or
        // blank minAmount shows as 0.
        helper.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.name ?: ""))
            .setText(R.id.mj, item.symbol ?: "")
            .setText(
                R.id.Y8,
                if (item.minPrice == item.maxPrice) {
                    item.maxPrice
                } else {
                    "${item.minPrice}~${item.maxPrice}"
                }
            )
            .setText(R.id.Te, CommonUtils.formatThousands((item.minAmount?.takeIf { it.isNotBlank() } ?: "0.0").toDouble()))
            // 转成毫秒再格式化日期部分
            .setText(R.id.s9, DateUtil.formatDefault(time * 1000, "yyyy-MM-dd"))
            .setGone(R.id.ea, false)

        val tvSubscribe = helper.getView<TextView>(R.id.Ri)

        val now = System.currentTimeMillis()
        val endMs = time * 1000
        if (endMs > now) {
            if (item.isSubscribe) {
                tvSubscribe.text = CommonUtils.getString(context, R.string.ev)
                tvSubscribe.setBackgroundResource(R.drawable.K3)
            } else {
                tvSubscribe.text = CommonUtils.getString(context, R.string.Cj)
                tvSubscribe.setBackgroundResource(R.drawable.Y2)
            }
        } else { // 结束的不能够认购
            tvSubscribe.setBackgroundResource(R.drawable.K3)
            tvSubscribe.text = CommonUtils.getString(context, R.string.Jj)
            tvSubscribe.isEnabled = false
        }
        // Every branch below sets the enabled state, text, text colour and background. None of
        // these depends on what an earlier bind left on the recycled view.
        val end = time * 1000
        val nowMs = System.currentTimeMillis()
        if (end > nowMs) {
            // An IPO that is still open but already subscribed shows a disabled button.
            if (item.isSubscribe) {
                tvSubscribe.isEnabled = false
                tvSubscribe.text = CommonUtils.getString(context, R.string.ev)
                tvSubscribe.setBackgroundResource(R.drawable.X)
                tvSubscribe.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
            } else {
                tvSubscribe.isEnabled = true
                tvSubscribe.text = CommonUtils.getString(context, R.string.Cj)
                tvSubscribe.setTextColor(CommonUtils.getColor(context, R.color.ga))
                tvSubscribe.background = CommonUtils.getDrawable2(context, R.drawable.P2)
            }
        } else {
            // 已经结束
            val flag = item.greyFlag ?: 3
            // After closing, only a greyFlag of 2 enables the button. A null flag is treated as 3
            // and, like any other value, disables it.
            if (flag == 2) { // 暗盘阶段，可以认购暗盘
                tvSubscribe.isEnabled = true
                tvSubscribe.text = CommonUtils.getString(context, R.string.W)
                tvSubscribe.setTextColor(CommonUtils.getColor(context, R.color.ga))
                tvSubscribe.background = CommonUtils.getDrawable2(context, R.drawable.P2)
            } else {
                tvSubscribe.isEnabled = false
                tvSubscribe.text = CommonUtils.getString(context, R.string.Jj)
                tvSubscribe.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                tvSubscribe.background = CommonUtils.getDrawable2(context, R.drawable.E4)
            }
        }
    }
}
