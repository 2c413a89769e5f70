/*
 * Binds IPO beans through three item providers, chosen by the bean's type field: 1 for
 * subscription rows, 2 for listing rows and 3 for price rows. Row clicks and clicks on the one
 * registered child view are passed with their item to an optional IPOItemListener. The listing and
 * price providers also define an onClick that opens stock details. The price provider can also
 * refresh parts of a bound row from payloads.
 */
package adapter

import activity.StockDetailsActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import bean.IPOBean
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import utils.DateUtil
import views.DinTextView
import views.PingTextView

class IPOAdapter() : BaseProviderMultiAdapter<IPOBean>(), LoadMoreModule {
    /**
     * While this is null, both click handlers below do nothing.
     */
    var listener: IPOItemListener? = null

    init {
        // Each provider's itemViewType must equal a value that getItemType returns, so beans need
        // a type of 1, 2 or 3.
        addItemProvider(IPOSubscribeProvider(1, R.layout.R5))
        // Only views with this id raise child clicks. The item is cast to IPOBean, which is the
        // only type this adapter stores.
        addChildClickViewIds(R.id.Ri)
        setOnItemChildClickListener { adapter, view, position ->
            listener?.let {
                val item = adapter.getItem(position) as IPOBean
                it.onChildClick(view, item)
            }
        }
        setOnItemClickListener { adapter, view, position ->
            listener?.let {
                val item = adapter.getItem(position) as IPOBean
                it.onItemClick(view, item)
            }
        }
        addItemProvider(IPOListingProvider(2, R.layout.U5))
        addItemProvider(IPOPriceProvider(3, R.layout.y4))
    }

    /**
     * The data source decides each row's layout through the bean's own type.
     */
    override fun getItemType(data: List<IPOBean>, position: Int): Int {
        return data[position].type
    }

    /**
     * Subscription row: market tag, optional finance multiple, name, symbol, price range, minimum
     * amount, end date and a subscribe button.
     */
    class IPOSubscribeProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<IPOBean>() {
        override fun convert(holder: BaseViewHolder, item: IPOBean) {
            CommonUtils.instance.setMarketTag(holder.getView(R.id.Ya), item.market)

            // Shown only when finance is supported. A decimal string such as "20" is abbreviated
            // inside the R.string.wx format, and a non-decimal value leaves the view visible but
            // empty.
            val ticketNumTv = holder.getView<TextView>(R.id.Eg)
            if (item.isSupportFinance) {
                if (CommonUtils.instance.isDecimalString(item.maxFinanceMultiple)) {
                    val max = item.maxFinanceMultiple?.toDouble() ?: 0.0
                    // a multiple of zero means no upper limit
                    ticketNumTv.setText(
                        CommonUtils.instance.getStringFormat(
                            context,
                            R.string.wx,
                            if (max == 0.0) "\u221e" else CommonUtils.instance.formatAbbreviated(context, max)
                        )
                    )
                } else {
                    ticketNumTv.setText("")
                }
                ticketNumTv.visibility = View.VISIBLE
            } else {
                ticketNumTv.visibility = View.GONE
            }
            // End times are in seconds. The later one is taken and then made milliseconds, e.g.
            // cash 100 and finance 250 give 250000. That value drives both the shown date and the
            // open check below.
            val subEndTime = Math.max(item.cashEndTime, item.financeEndTime) * 1000L

            holder.setText(R.id.kc, CommonUtils.instance.nonBlankOr(context, item.name))
                .setText(R.id.mj, item.symbol ?: "")
                .setText(
                    R.id.Y8,
                    (if (item.minPrice == item.maxPrice) item.maxPrice else "${item.minPrice}~${item.maxPrice}") + " ${item.currency}"
                )
                .setText(
                    R.id.Te,
                    CommonUtils.instance.formatThousands((item.minAmount?.ifBlank { "0.0" } ?: "0.0").toDouble()) + " ${item.currency}"
                )
                .setText(
                    R.id.s9, DateUtil.formatDefault(
                        subEndTime, "yyyy-MM-dd"
                    )
                )
                .setGone(R.id.ea, holder.layoutPosition == 0)
            val tvSubscribe = holder.getView<TextView>(R.id.Ri)
            // Before the end time, the button is disabled once subscribed and enabled otherwise.
            // After it, only greyFlag 2 enables it, and a null flag falls to the disabled branch.
            // Each branch sets state, text, color and background, which resets recycled rows.
            if (subEndTime > System.currentTimeMillis()) {
                if (item.isSubscribe) {
                    tvSubscribe.isEnabled = false
                    tvSubscribe.text = CommonUtils.getString(context, R.string.ev)
                    tvSubscribe.setBackgroundResource(R.drawable.X)
                    tvSubscribe.setTextColor(CommonUtils.getSkinColor(context, R.color.V3))
                } else {
                    tvSubscribe.isEnabled = true
                    tvSubscribe.text = CommonUtils.getString(context, R.string.Cj)
                    tvSubscribe.setTextColor(CommonUtils.getColor(context, R.color.ga))
                    tvSubscribe.setBackground(CommonUtils.getDrawable2(context, R.drawable.P2))
                }
            } else {
                if (item.greyFlag?.toInt() == 2) {
                    tvSubscribe.isEnabled = true
                    tvSubscribe.text = CommonUtils.getString(context, R.string.W)
                    tvSubscribe.setTextColor(CommonUtils.getColor(context, R.color.ga))
                    tvSubscribe.setBackground(CommonUtils.getDrawable2(context, R.drawable.P2))
                } else {
                    tvSubscribe.isEnabled = false
                    tvSubscribe.text = CommonUtils.getString(context, R.string.Jj)
                    tvSubscribe.setTextColor(CommonUtils.getSkinColor(context, R.color.W4))
                    tvSubscribe.setBackground(CommonUtils.getDrawable2(context, R.drawable.E4))
                }
            }
        }
    }

    class IPOListingProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<IPOBean>() {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: IPOBean) {
            val darkTag = holder.getView<PingTextView>(R.id.y3)
            CommonUtils.instance.setMarketTag(holder.getView(R.id.Ya), item.market)
            // Name, symbol and price follow the subscription row's rules. listingTime is in
            // seconds, multiplied by 1000. isShowTop and isShowBottom decide whether R.id.qk and
            // R.id.O0 are gone.
            holder.setText(R.id.kc, CommonUtils.instance.nonBlankOr(context, item.name ?: ""))
                .setText(R.id.mj, item.symbol ?: "")
                .setText(
                    R.id.Y8,
                    (if (item.minPrice == item.maxPrice) item.maxPrice else "${item.minPrice}~${item.maxPrice}") + " ${item.currency}"
                )
                .setText(
                    R.id.ri, DateUtil.formatDefault(
                        item.listingTime * 1000L,
                        "yyyy-MM-dd"
                    )
                )
                .setGone(R.id.qk, !item.isShowTop)
                .setGone(R.id.O0, !item.isShowBottom)
            if (item.isSupportGrey) {
                darkTag.visibility = View.VISIBLE
            } else {
                darkTag.visibility = View.GONE
            }
        }

        override fun onClick(
            holder: BaseViewHolder,
            view: View,
            data: IPOBean,
            position: Int
        ) {
            // Details open only when checkTradePermission returns false. If the bean has none,
            // securityType defaults to "1" and greyFlag to 3.
            if (!CommonUtils.instance.checkTradePermission(context, data.market)) {
                context.startActivity(Intent(
                    context,
                    StockDetailsActivity::class.java
                ).apply { putExtras(Bundle().apply {
                    putString("symbol", data.symbol)
                    putString("market", data.market)
                    putString("securityType", data.securityType ?: "1")
                    putInt("greyFlag", data.greyFlag?.toInt() ?: 3)
                }) })
            }
        }
    }

    class IPOPriceProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<IPOBean>() {
        /**
         * Handles payloads in order: R.id.O0 refreshes only that visibility, 200 refreshes the
         * name, price text and color, and other values change nothing. Matching uses equals, so
         * 200 must arrive as an Int.
         */
        override fun convert(holder: BaseViewHolder, data: IPOBean, payloads: List<Any>) {
            for (payload in payloads) {
                if (payload == R.id.O0) {
                    holder.setGone(R.id.O0, !data.isShowBottom)
                    // Move on, so a 200 payload listed after R.id.O0 in the same batch is still
                    // applied.
                    continue
                }
                if (payload == 200) {
                    val price = data.quote?.latestPrice ?: 0.0
                    // A null or blank issue price counts as 0.0, and non-numeric text throws.
                    val openPrice = (data.issuePrice?.ifBlank { "0.0" } ?: "0.0").toDouble()
                    holder.setText(
                        R.id.kc,
                        CommonUtils.instance.nonBlankOr(context, data.quote?.name)
                    )
                    val tvPrice = holder.getView<DinTextView>(R.id.Qo)
                    // 设置价格数据
                    tvPrice.setText(
                        CommonUtils.instance.formatOrDash(
                            price,
                            data.quote?.precision ?: 3
                        )
                    )
                    // With a quote, the color comes from comparing against the issue price: with
                    // an issue price of "10.0", a latest price of 10.5 picks R.color.ia, 9.5 picks
                    // R.color.J9, and 10.0 picks R.color.v5.
                    if (data.quote == null) {  // 空数据
                        tvPrice.setTextColor(CommonUtils.getColor(context, R.color.v5))
                    } else {
                        if (price > openPrice) {
                            tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                        } else if (price < openPrice) {
                            tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                        } else {
                            tvPrice.setTextColor(CommonUtils.getColor(context, R.color.v5))
                        }
                    }
                }
            }
        }

        /**
         * Full bind: the payload-200 fields plus the market tag, symbol and issue price (each "--"
         * when null or blank) and the top and bottom visibility. The price logic must stay in step
         * with the payload path.
         */
        override fun convert(holder: BaseViewHolder, item: IPOBean) {
            val price = item.quote?.latestPrice ?: 0.0
            val openPrice = (item.issuePrice?.ifBlank { "0.0" } ?: "0.0").toDouble()
            CommonUtils.instance.setMarketTag(holder.getView(R.id.Ya), item.market)
            holder.setText(
                R.id.kc,
                CommonUtils.instance.nonBlankOr(context, item.quote?.name)
            )
                .setText(R.id.mj, item.symbol?.ifBlank { "--" } ?: "--")
                .setText(R.id.J6, item.issuePrice?.ifBlank { "--" } ?: "--")
                .setGone(R.id.qk, !item.isShowTop)
                .setGone(R.id.O0, !item.isShowBottom)

            val tvPrice = holder.getView<DinTextView>(R.id.Qo)
            // 设置价格数据
            tvPrice.setText(
                CommonUtils.instance.formatOrDash(
                    price,
                    item.quote?.precision ?: 3
                )
            )
            if (item.quote == null) {  // 空数据
                tvPrice.setTextColor(CommonUtils.getColor(context, R.color.v5))
            } else {
                if (price > openPrice) {
                    tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                } else if (price < openPrice) {
                    tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                } else {
                    tvPrice.setTextColor(CommonUtils.getColor(context, R.color.v5))
                }
            }
        }

        /**
         * Repeats the listing row's click, so the two copies must be changed together.
         */
        override fun onClick(holder: BaseViewHolder, view: View, data: IPOBean, position: Int) {
            if (!CommonUtils.instance.checkTradePermission(context, data.market)) {
                context.startActivity(Intent(
                    context,
                    StockDetailsActivity::class.java
                ).apply {
                    putExtras(Bundle().apply {
                        putString("symbol", data.symbol)
                        putString("market", data.market)
                        putString("securityType", data.securityType ?: "1")
                        putInt("greyFlag", data.greyFlag?.toInt() ?: 3)
                    })
                })
            }
        }
    }

    /**
     * Items are nullable here, but the adapter always passes the non-null cast item.
     */
    interface IPOItemListener {
        fun onItemClick(view: View, item: IPOBean?)
        fun onChildClick(view: View, item: IPOBean?)
    }
}
