/*
 * Shows a two-sided order book: a sell list above a buy list, each in its own RecyclerView, plus
 * top-of-book price and volume text for each side and a pair of weighted bars showing the buy
 * share of first-level volume. initType must run first, because it creates the two adapters that
 * setBase, setHttpData and the live updates write into. setHttpData fills sellList (reversed) and
 * buyList from a snapshot, and setWsData then patches those same WDBean objects in place from a
 * JSON tick, notifying only the rows that changed. mBuyOld and mSellOld hold the last bar weights,
 * so each update animates from where the previous one ended.
 */
package views

import activity.AllQuotesActivity
import activity.WebViewActivity
import adapter.PanKouBuyAdapter
import adapter.PanKouSellAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import bean.WDBean
import bean.WDListBean
import bean.WebSocketBean
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.PageContentBinding2
import http.ApiClientFactory
import skin.support.widget.SkinCompatLinearLayout
import utils.CommonUtils
import utils.LogUtils
import utils.WrapContentLinearLayoutManager

class PanKouView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatLinearLayout(context, attrs, defStyleAttr) {

    /**
     * 绑定视图
     */
    private lateinit var bindView: PageContentBinding2

    /**
     * Last percentages (0..100) given to the buy and sell bars. The next animation starts from
     * them, so the bars move from their previous position instead of jumping.
     */
    private var mBuyOld = 0.0
    private var mSellOld = 0.0
    /**
     * Smallest bar percentage kept for a side that is not exactly zero. It is set only after the
     * footer is laid out and stays 0.0 until then, so no clamping happens before the first layout.
     */
    private var minBl: Double = 0.0

    /**
     * Decimal places passed to CommonUtils.formatHalfUp for the top-of-book price text. setBase
     * replaces it.
     */
    private var mPrecision = 3
    private var mPreClose: Double = 0.0

    /**
     * Row counts from the last snapshot. Their sum decides whether the empty-state layout is
     * shown.
     */
    private var mPanKouSellNum = 0
    private var mPanKouSellAdapter: PanKouSellAdapter? = null
    private var mPanKouBuyNum = 0
    private var mPanKouBuyAdapter: PanKouBuyAdapter? = null

    init {
        // Inflates the layout attached to this view, so every binding exists before any public
        // method runs.
        bindView = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_pan_kou2,
            this,
            true
        )

        // 布局完成后计算进度条的最小比例
        bindView.footerLayout.post(Runnable {
            // Posted so the footer and container have real sizes. The result is the bar height as
            // a percent of the footer width minus the container width. For example, height 20,
            // width 420 and container 20 give 20 / 400 * 100 = 5, so a nonzero side never shrinks
            // below 5%.
            minBl =
                (bindView.footerLayout.height.toString().toDouble() / (bindView.footerLayout.width.toString().toDouble() - bindView.container.width) * 100)
        })
    }

    // 用于初始化买入卖出盘口数据的列表
    val sellList = mutableListOf<WDBean>()
    /**
     * These lists hold the same WDBean instances the adapters receive through setList, so
     * formatData's in-place edits appear when a row is notified.
     */
    val buyList = mutableListOf<WDBean>()

    /**
     * 格式化买入卖出数据并进行页面上展示
     *
     * @param jsonObject 由WebSocket收到的实时买入卖出数据， 用JSONObject表示
     */
    private fun formatData(market: String, jsonObject: JSONObject?) {
        // 处理卖出列表数据
        if (sellList.isNotEmpty()) {
            // Rows are read from the highest level down. With 5 adapter rows, i = 0 reads
            // askPrice5 and i = 4 reads askPrice1, which matches the reversed order from
            // setHttpData. A null object or a null value falls back to 0.
            var size = mPanKouSellAdapter?.data?.size ?: 0
            for (i in sellList.indices) {

                val askPrice = jsonObject?.getDouble("askPrice" + (size - i)) ?: 0.0
                val askVol = jsonObject?.getDouble("askVol" + (size - i)) ?: 0.0
                val askNo = jsonObject?.getInteger("askNo" + (size - i)) ?: 0

                // The last row, level 1, also drives the sell-side top-of-book text.
                if (i == size - 1){
                    setFirstQuotePrice(true, market, askPrice, askVol)
                }

                // 判断并更新价格变化
                var upPrice = false
                // Exact Double comparison: any price difference marks the row for a price refresh.
                if (askPrice == sellList[i].price) {
                    upPrice = false
                } else {
                    sellList[i].price = askPrice
                    upPrice = true
                }

                // 判断并更新量变化
                var upVol = false
                if (askVol == sellList[i].vol) {
                    upVol = false
                } else {
                    sellList[i].price = askPrice
                    upVol = true
                    // 处理量增减动画效果
                    if (askVol != sellList[i].vol) {
                        // The new volume is compared with the stored one before vol is overwritten
                        // below, so the is_di, is_duo and is_bh flags record whether the level
                        // rose or fell.
                        if (askVol > sellList[i].vol) {
                            sellList[i].is_di = false
                            sellList[i].is_duo = true
                            sellList[i].is_bh = true
                        } else if (askVol < sellList[i].vol) {
                            sellList[i].is_di = true
                            sellList[i].is_duo = false
                            sellList[i].is_bh = true
                        } else {
                            sellList[i].is_bh = false
                            sellList[i].is_di = false
                            sellList[i].is_duo = false
                        }
                        sellList[i].vol = askVol
                    }
                }

                // 判断并更新执行序号变化
                var upNo = false
                // A null stored no counts as 0, so a first nonzero askNo is treated as a change.
                if (askNo == (sellList[i].no ?: 0)) {
                    upNo = false
                } else {
                    // 处理序号增减动画效果
                    if (askNo > (sellList[i].no ?: 0)) {
                        sellList[i].is_di2 = false
                        sellList[i].is_duo2 = true
                        sellList[i].is_bh2 = true
                    } else if ((askNo < (sellList[i].no ?: 0))) {
                        sellList[i].is_di2 = true
                        sellList[i].is_duo2 = false
                        sellList[i].is_bh2 = true
                    } else {
                        sellList[i].is_bh2 = false
                        sellList[i].is_di2 = false
                        sellList[i].is_duo2 = false
                    }
                    sellList[i].no = askNo
                    upNo = true
                }

                // 处理不同的 UI 更新需求
                if (upPrice && upVol && upNo) {
                    if (i < size)
                        mPanKouSellAdapter?.notifyItemChanged(i, 1)
                } else {
                    if (upPrice) {
                        if (i < size)
                            mPanKouSellAdapter?.notifyItemChanged(i, R.id.xe)
                    }
                    if (upVol) {
                        if (i < size)
                            mPanKouSellAdapter?.notifyItemChanged(i, R.id.Wn)
                    }
                    if (upNo) {
                        if (i < size)
                            mPanKouSellAdapter?.notifyItemChanged(i, R.id.Qc)
                    }
                }
            }
        }

        // 处理买入列表数据
        if (buyList.isNotEmpty()) {
            // Bids are read in natural order: i = 0 reads bidPrice1, the best level, which also
            // sets the buy-side top-of-book text.
            var size = mPanKouBuyAdapter?.data?.size ?: 0
            for (i in 0 until buyList.size) {

                val bidPrice = jsonObject?.getDouble("bidPrice" + (i + 1)) ?: 0.0
                val bidVol = jsonObject?.getDouble("bidVol" + (i + 1)) ?: 0.0
                val bidNo = jsonObject?.getInteger("bidNo" + (i + 1)) ?: 0

                if (i == 0) {
                    setFirstQuotePrice(false, market, bidPrice, bidVol)
                }

                // 判断并更新价格变化
                var upPrice = false
                if (bidPrice == buyList[i].price) {
                    upPrice = false
                } else {
                    buyList[i].price = bidPrice
                    upPrice = true
                }

                // 判断并更新量变化
                var upVol = false
                if (bidVol == buyList[i].vol) {
                    upVol = false
                } else {
                    buyList[i].price = bidPrice

                    upVol = true
                    if (bidVol != buyList[i].vol) {
                        if (bidVol > buyList[i].vol) {
                            buyList[i].is_di = false
                            buyList[i].is_duo = true
                            buyList[i].is_bh = true
                        } else if (bidVol < buyList[i].vol) {
                            buyList[i].is_di = true
                            buyList[i].is_duo = false
                            buyList[i].is_bh = true
                        } else {
                            buyList[i].is_bh = false
                            buyList[i].is_di = false
                            buyList[i].is_duo = false
                        }
                        buyList[i].vol = bidVol
                    }
                }

                // 判断并更新执行序号变化
                var upNo = false
                // Same rule as the sell side: a null stored no counts as 0, and the direction
                // flags are set before no is replaced.
                if (bidNo == (buyList[i].no ?: 0)) {
                    upNo = false
                } else {
                    if (bidNo > (buyList[i].no ?: 0)) {
                        buyList[i].is_di2 = false
                        buyList[i].is_duo2 = true
                        buyList[i].is_bh2 = true
                    } else if ((bidNo < (buyList[i].no ?: 0))) {
                        buyList[i].is_di2 = true
                        buyList[i].is_duo2 = false
                        buyList[i].is_bh2 = true
                    } else {
                        buyList[i].is_bh2 = false
                        buyList[i].is_di2 = false
                        buyList[i].is_duo2 = false
                    }
                    buyList[i].no = bidNo
                    upNo = true
                }

                // 处理不同的 UI 更新需求
                if (upPrice && upVol && upNo) {
                    if (i < size)
                        mPanKouBuyAdapter?.notifyItemChanged(i, 1)
                } else {
                    if (upPrice) {
                        if (i < size)
                            mPanKouBuyAdapter?.notifyItemChanged(i, R.id.xe)
                    }
                    if (upVol) {
                        if (i < size)
                            mPanKouBuyAdapter?.notifyItemChanged(i, R.id.Wn)
                    }
                    if (upNo) {
                        if (i < size)
                            mPanKouBuyAdapter?.notifyItemChanged(i, R.id.Qc)
                    }
                }
            }
        }
    }

    /**
     * 设置进度条的动画效果
     *
     * @param bindView 进度条对应的视图
     * @param fromWeight 起始权重值
     * @param toWeight 结束权重值
     */
    private fun setProcessAnimation(bindView: View, fromWeight: Double, toWeight: Double) {
        // Animates one bar's LinearLayout weight over 200 ms. The values are percents and are
        // divided by 100 before becoming the weight; for example, 62.5 becomes 0.625.
        val valueAnimator =
            ValueAnimator.ofFloat(fromWeight.toFloat(), toWeight.toFloat()).setDuration(200)
        valueAnimator.addUpdateListener { vp ->
            // 根据权重值调整视图显示状态
            val wb = vp.animatedValue.toString().toFloat() / 100
            // The container between the bars is hidden while the animated value sits at exactly 0%
            // or 100%, and shown for anything in between.
            if (wb == 0.0f || wb == 1.0f) {
                this.bindView.container.setVisibility(View.GONE)
            } else {
                this.bindView.container.setVisibility(View.VISIBLE)
            }
            // 设置布局参数的权重值
            val params: LinearLayout.LayoutParams = bindView.layoutParams as LinearLayout.LayoutParams
            params.weight = wb
            bindView.layoutParams = params
        }
        // 启动动画
        valueAnimator.start()
    }

    /**
     * 设置 RecyclerView 的基本属性和动画配置
     *
     * @param rv RecyclerView 对应的视图
     */
    private fun setRv(rv: RecyclerView) {
        // 使用 CommonUtils 配置列表的基本属性
        CommonUtils.configureList(rv)
        // 设置视图缓存大小
        rv.setItemViewCacheSize(10)
        // 设置动画持续时间
        rv.itemAnimator?.addDuration = 200
        rv.itemAnimator?.changeDuration = 200
        rv.itemAnimator?.moveDuration = 200
        // The cast on the next line requires the animator to be a SimpleItemAnimator. With change
        // animations off, notifyItemChanged rebinds rows in place instead of cross-fading them.
        rv.itemAnimator?.removeDuration = 200
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * 根据传入的类型和市场决定显示和初始化必要的视图和布局，并配置数据表
     *
     * @param type      视图类型
     * @param market    市场
     * @param symbol    股票标识符
     */
    fun initType(
        type: Int,
        market: String,
        symbol: String,
        securityType: String,
    ) {
        // Only type 0 gets the header background color.
        if (type == 0) {
            bindView.headerLayout.setBackgroundResource(R.color.header_background)
        } else {
            CommonUtils.ptToPx(context, 20.0f)
        }

        // 设置买盘表数据
        if (bindView.itemList.getAdapter() == null) {
            setRv(bindView.itemList)

            // Scrolling is turned off on this layout manager for both lists.
            bindView.itemList.layoutManager = WrapContentLinearLayoutManager(context).apply {
                scrollEnabled = false
            }
            // The adapter starts with no data; setHttpData supplies the rows through setList.
            mPanKouBuyAdapter = PanKouBuyAdapter(null, market, type)
            bindView.itemList.adapter = mPanKouBuyAdapter
        }

        // 设置卖盘表数据
        if (bindView.listView.adapter == null) {
            setRv(bindView.listView)
            bindView.listView.layoutManager = WrapContentLinearLayoutManager(context).apply {
                scrollEnabled = false
            }

            mPanKouSellAdapter = PanKouSellAdapter(null, market, type)
            bindView.listView.adapter = mPanKouSellAdapter
        }

        // 设置点击事件
        bindView.hintText.setOnClickListener {
            // Opens the full quote screen, passing symbol, market and securityType as extras.
            val bundle = Bundle().apply {
                putString("symbol", symbol)
                putString("market", market)
                putString("securityType", securityType)
            }
            val intent = Intent(context, AllQuotesActivity::class.java).apply {
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 设置 基础数据
     *
     * @param precision     精度
     */
    fun setBase (
        precision: Int,
        close: Double,
    ) {
        // Stored for the top-of-book text and forwarded to both adapters. The safe calls skip any
        // adapter that initType has not created yet.
        mPrecision = precision
        mPreClose = close

        mPanKouSellAdapter?.updatePrecisionAndPreClose(precision, close)
        mPanKouBuyAdapter?.updatePrecisionAndPreClose(precision, close)
    }

    /**
     * 设置最新的买卖盘口价格信息
     *
     * @param ask 买卖类型, true为卖出，false为买入
     * @param market 市场标识
     * @param price 报价价格
     * @param vol 报价量
     */
    fun setFirstQuotePrice(ask: Boolean, market: String, price: Double, vol: Double) {
        // The sell side writes amountText and timeText, and the buy side writes priceText and
        // subtitleText. For market US the status or title label becomes BBO; other markets leave
        // it unchanged. A zero price or volume shows a dash instead of a formatted number.
        if (ask){
            if (market == "US") {
                bindView.statusText.setText("BBO")
            }
            if (price == 0.0){
                bindView.amountText.text = "-"
            } else {
                bindView.amountText.text = CommonUtils.formatHalfUp(price, mPrecision)
            }
            if (vol == 0.0){
                bindView.timeText.text = "-"
            } else {
                bindView.timeText.text = CommonUtils.formatAbbreviated(context, vol)
            }
        } else {
            if (market == "US") {
                bindView.titleText.setText("BBO")
            }
            if (price == 0.0){
                bindView.priceText.setText("-")
            } else {
                bindView.priceText.setText(CommonUtils.formatHalfUp(price, mPrecision))
            }
            if (vol == 0.0){
                bindView.subtitleText.setText("-")
            } else {
                bindView.subtitleText.setText(CommonUtils.formatAbbreviated(context, vol))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setHttpData(t: WDListBean?) {
        // Only the first level's volume on each side feeds the bar ratio.
        var askVol = 0.0
        var bidVol = 0.0

        mPanKouBuyNum = 0
        mPanKouSellNum = 0

        // 设置卖盘数据
        if (t != null && t.ask != null) {
            // Element 0 is treated as level 1 for the top-of-book text. The list is then reversed,
            // so that level lands in the last row, which is the row formatData reads as askPrice1.
            val dataList = t?.ask!!
            if (dataList.isNotEmpty()) {
                mPanKouSellNum = dataList.size
                askVol += dataList[0].vol
                setFirstQuotePrice(true, t?.market!!, dataList[0].price, dataList[0].vol)
            }
            // sellList is cleared and refilled only when ask is non-null; a null ask leaves the
            // previous rows in place. The adapter is given sellList itself.
            sellList.clear()
            sellList.addAll(dataList.reversed())
            mPanKouSellAdapter?.setList(sellList)
        }

        // 设置买盘数据
        if (t != null && t.bid != null) {
            // Unlike the asks, bids keep their given order, so element 0 is both the first row and
            // the top-of-book quote.
            val dataList = t?.bid!!
            buyList.clear()
            buyList.addAll(dataList)
            if (dataList.isNotEmpty()) {
                mPanKouBuyNum = dataList.size
                bidVol += dataList[0].vol
                setFirstQuotePrice(false, t?.market!!, dataList[0].price, dataList[0].vol)
            }
            mPanKouBuyAdapter?.setList(buyList)
        }

        // The empty-state layout shows only when both sides came back empty or null.
        if (mPanKouBuyNum + mPanKouSellNum > 0) {
            bindView.contentLayout.visibility = View.GONE
        } else {
            bindView.contentLayout.visibility = View.VISIBLE
        }

        if (t?.market == "HKEX") {
        } else {
        }

        // 处理买卖盘数据以更新进度条
        val wd = bidVol / (askVol + bidVol)
        // wd is the bid share of first-level volume. When both volumes are 0, the division is 0/0
        // = NaN, and both bars animate to an even 50/50.
        if (wd.isNaN()) {
            setProcessAnimation(bindView.coverImage, mBuyOld, 50.0)
            setProcessAnimation(bindView.iconImage, mSellOld, 50.0)

            mBuyOld = 50.0
            mSellOld = 50.0
        } else {
            // The ratio becomes a percent through CommonUtils.formatPrice. An exact 0 or 100 is
            // kept; other values are clamped into [minBl, 100 - minBl]. For example, bid 30 and
            // ask 970 give 3.0, and with minBl 5 this becomes 5, so the bars end at 5 and 95.
            var progress = CommonUtils.formatPrice(wd * 100).toDouble()
            if (progress == 0.0 || progress == 100.0) {

            } else if (progress < minBl) {
                progress = minBl
            } else if (progress > 100 - minBl) {
                progress = 100 - minBl
            }
            // The sell bar always gets the complement, so the two target weights add up to 100.
            setProcessAnimation(bindView.coverImage, mBuyOld, progress)
            setProcessAnimation(bindView.iconImage, mSellOld, 100 - progress)

            // Saved as the starting points of the next animation.
            mBuyOld = progress
            mSellOld = 100 - progress
        }

        LogUtils.h("TradeFragment,UiUtils.hqLv(t?.market)==="+CommonUtils.hasBalance(t?.market))
        // hasBalance 为真时隐藏箭头图标，否则显示并点击打开网页
        if (CommonUtils.hasBalance(t?.market)) {
            bindView.arrowImage.visibility = View.GONE
        } else {
            bindView.arrowImage.visibility = View.VISIBLE

            // The listener is set again on each call while the arrow is visible, replacing the
            // earlier one. The page URL is the base H5 URL plus a fixed path.
            bindView.arrowImage.setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    putExtra(
                        "url",
                        ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/myMarket"
                    )
                }
                context.startActivity(intent)
            }
        }
    }

     /**
      * Leaves both lists untouched. It only toggles the empty-state layout based on the rows the
      * adapters already hold, so rows from an earlier successful snapshot stay visible.
      */
     fun setHttpFailed() {
        // Either side holding data keeps the empty-state layout hidden after a failure.
        if ((mPanKouBuyAdapter != null && mPanKouBuyAdapter?.data != null && mPanKouBuyAdapter!!.data.isNotEmpty()) ||
            (mPanKouSellAdapter != null && mPanKouSellAdapter?.data != null && mPanKouSellAdapter!!.data.isNotEmpty())) {
            bindView.contentLayout.visibility = View.GONE
        } else {
            bindView.contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 根据实时股票交易数据更新界面信息
     *
     * @param it 实时的股票交易数据封装类
     * @param jsonObject 交易数据的JSON对象
     */
    @SuppressLint("SetTextI18n")
    fun setWsData(it: WebSocketBean, jsonObject: JSONObject?) {
        // Row updates come from the JSON map, while the bar ratio uses askVol1 and bidVol1 from
        // the parsed bean. market must be non-null, or the !! throws before anything is updated.
        formatData(it.market!!, jsonObject)

        val askVol = it.askVol1
        val bidVol = it.bidVol1
        val wd = bidVol / (askVol + bidVol)
        // Same bar logic as setHttpData: a NaN ratio (both volumes 0) goes to 50/50, and other
        // values are clamped by minBl unless they are exactly 0 or 100.
        if (wd.isNaN()) {
            setProcessAnimation(bindView.coverImage, mBuyOld, 50.0)
            setProcessAnimation(bindView.iconImage, mSellOld, 50.0)
            mBuyOld = 50.0
            mSellOld = 50.0
        } else {
            var progress = CommonUtils.formatPrice(wd * 100).toDouble()
            if (progress == 0.0 || progress == 100.0) {
            } else if (progress < minBl) {
                progress = minBl
            } else if (progress > 100 - minBl) {
                progress = 100 - minBl
            }
            setProcessAnimation(bindView.coverImage, mBuyOld, progress)
            setProcessAnimation(bindView.iconImage, mSellOld, 100 - progress)

            // Stored so the next tick or snapshot animates from these weights.
            mBuyOld = progress
            mSellOld = 100 - progress
        }
    }
}
