/*
 * Shows an order-book depth panel, with bid levels in titleRecycler and ask levels in
 * contentRecycler, and tracks a percentage split between the two sides. initType creates the two
 * adapters; until it runs, each adapter call below is skipped by its safe call. setHttpData
 * replaces buyList and sellList with full snapshots and gives each adapter only the first N
 * levels, where N is the depth saved in UserCache. setWsData then patches those same WDBean
 * objects in place through formatData and sends per-row payload notifications. Both entry points
 * turn level-one volumes into mBuyOld and mSellOld, and the depth popup re-slices both lists when
 * a new depth is confirmed.
 */
package views

import adapter.PanKouBuyAdapter
import adapter.PanKouSellAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.UserCache
import bean.WDBean
import bean.WDListBean
import bean.WebSocketBean
import cn.hutool.core.collection.CollUtil
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.DualRecyclerBinding
import kotlin.jvm.JvmOverloads
import popWindow.DwPopWindow
import skin.support.widget.SkinCompatLinearLayout
import utils.CommonUtils
import utils.WrapContentLinearLayoutManager

class PanKouView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SkinCompatLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Bid and ask adapters stay null until initType, so setBase and the list updates do nothing
     * before it is called.
     */
    private var mPanKouBuyAdapter: PanKouBuyAdapter? = null
    private var mPanKouSellAdapter: PanKouSellAdapter? = null

    private var bindView: DualRecyclerBinding

    /**
     * Level counts from the last snapshot; they are read only to choose whether the empty view is
     * shown.
     */
    private var mPanKouBuyNum: Int = 0
    private var mPanKouSellNum: Int = 0

    /**
     * Buy and sell shares in percent that always add up to 100; when neither level-one volume is
     * known they are 50/50.
     */
    private var mBuyOld: Double = 0.0
    private var mSellOld: Double = 0.0
    /**
     * Minimum share for either side. It is never assigned here, so at 0.0 neither clamp branch
     * below changes the value.
     */
    private var minBl: Double = 0.0

    /**
     * Built on first access. Confirming saves the chosen depth and re-slices both sides from the
     * full lists, without needing a new snapshot.
     */
    private val mDwPopWindow: DwPopWindow by lazy {
        DwPopWindow(context, object : DwPopWindow.ChoiceCallback {
            override fun confirm(streams: Int) {

                UserCache.saveDetailDw(streams)

                // streams - 1 < size is the same as streams <= size. For example, 5 with 10 levels
                // shows levels 0 to 4, because the end index of CollUtil.sub is exclusive, while
                // 12 with 10 levels shows the whole list.
                if (streams - 1 < buyList.size) {
                    mPanKouBuyAdapter?.setList(CollUtil.sub(buyList, 0, streams))
                } else {
                    mPanKouBuyAdapter?.setList(buyList)
                }

                if (streams - 1 < sellList.size) {
                    mPanKouSellAdapter?.setList(CollUtil.sub(sellList, 0, streams))
                } else {
                    mPanKouSellAdapter?.setList(sellList)
                }
            }
        })
    }

    init {
        // The view inflates into itself and attaches to this layout. buyList and sellList are
        // declared after this block and are not yet initialized when it runs, so this block must
        // not touch them.
        bindView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_pan_kou3, this, true)
    }

    /**
     * Full snapshots per side. The adapters hold these same WDBean objects, either all of them or
     * the first N, so changing a field here changes the row the adapter binds.
     */
    val buyList = mutableListOf<WDBean>()
    val sellList = mutableListOf<WDBean>()

    // Applies the depth levels from the quote to both lists and refreshes only the changed rows
    private fun formatData(jsonObject: JSONObject?) {

        // Only levels already present from the last snapshot are patched; quote levels beyond the
        // list size are ignored, and the level count never changes here.
        if (buyList.isNotEmpty()) {

            // Rows the adapter actually shows, which is depth-limited. Hidden levels are still
            // updated but get no notification.
            val listNum = mPanKouBuyAdapter?.data?.size ?: 0
            for (i in 0..<buyList.size) {
                var price = false
                var vol = false
                var no = false

                // Keys are 1-based, so index 0 reads bidPrice1. A null jsonObject or an absent key
                // gives 0, which then overwrites any non-zero stored value.
                val bidPrice = jsonObject?.getDouble("bidPrice${i + 1}") ?: 0.0
                val bidVol = jsonObject?.getDouble("bidVol${i + 1}") ?: 0.0
                val bidNo = jsonObject?.getInteger("bidNo${i + 1}") ?: 0
                if (bidPrice != buyList[i].price) {
                    price = true
                    buyList[i].price = bidPrice
                }

                // The flags record the direction of the volume change. For example, a move from
                // 300 to 500 sets is_duo and is_bh and clears is_di, and the flags keep that state
                // until the volume changes again.
                if (bidVol != buyList[i].vol) {
                    vol = true
                    buyList[i].price = bidPrice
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

                // A null stored count is treated as 0, so a null entry and an incoming 0 count as
                // unchanged. The is_*2 flags track the direction of the count the same way the
                // volume flags do.
                if (bidNo != (buyList[i].no ?: 0)) {
                    no = true
                    if (bidNo > (buyList[i].no ?: 0)) {
                        buyList[i].is_di2 = false
                        buyList[i].is_duo2 = true
                        buyList[i].is_bh2 = true
                    } else if (bidNo < (buyList[i].no ?: 0)) {
                        buyList[i].is_di2 = true
                        buyList[i].is_duo2 = false
                        buyList[i].is_bh2 = true
                    } else {
                        buyList[i].is_bh2 = false
                        buyList[i].is_di2 = false
                        buyList[i].is_duo2 = false
                    }
                    buyList[i].no = bidNo
                }

                // When price, volume and count all change, one notification with payload 1 covers
                // the whole row. Otherwise each changed field gets its own notification, keyed by
                // that field's view id.
                if (price && vol && no) {
                    if (i < listNum) mPanKouBuyAdapter?.notifyItemChanged(i, 1)
                } else {
                    if (price && i < listNum) mPanKouBuyAdapter?.notifyItemChanged(i, R.id.xe)
                    if (vol && i < listNum) mPanKouBuyAdapter?.notifyItemChanged(i, R.id.Wn)
                    if (no && i < listNum) mPanKouBuyAdapter?.notifyItemChanged(i, R.id.Qc)
                }

            }
        }

        // The ask side mirrors the bid side using the askPrice, askVol and askNo keys.
        if (sellList.isNotEmpty()) {

            val listNum = mPanKouSellAdapter?.data?.size ?: 0
            for (i in 0..<sellList.size) {
                var price = false
                var vol = false
                var no = false

                val askPrice = jsonObject?.getDouble("askPrice${i + 1}") ?: 0.0
                val askVol = jsonObject?.getDouble("askVol${i + 1}") ?: 0.0
                val askNo = jsonObject?.getInteger("askNo${i + 1}") ?: 0
                if (askPrice != sellList[i].price) {
                    price = true
                    sellList[i].price = askPrice
                }

                if (askVol != sellList[i].vol) {
                    vol = true
                    sellList[i].price = askPrice
                    if (askVol != sellList[i].vol) {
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

                if (askNo != (sellList[i].no ?: 0)) {
                    no = true
                    if (askNo > (sellList[i].no ?: 0)) {
                        sellList[i].is_di2 = false
                        sellList[i].is_duo2 = true
                        sellList[i].is_bh2 = true
                    } else if (askNo < (sellList[i].no ?: 0)) {
                        sellList[i].is_di2 = true
                        sellList[i].is_duo2 = false
                        sellList[i].is_bh2 = true
                    } else {
                        sellList[i].is_bh2 = false
                        sellList[i].is_di2 = false
                        sellList[i].is_duo2 = false
                    }
                    sellList[i].no = askNo
                }

                if (price && vol && no) {
                    if (i < listNum) mPanKouSellAdapter?.notifyItemChanged(i, 1)
                } else {
                    if (price && i < listNum) mPanKouSellAdapter?.notifyItemChanged(i, R.id.xe)
                    if (vol && i < listNum) mPanKouSellAdapter?.notifyItemChanged(i, R.id.Wn)
                    if (no && i < listNum) mPanKouSellAdapter?.notifyItemChanged(i, R.id.Qc)
                }

            }
        }
    }

    /**
     * Animates a view's LinearLayout weight from old to progress over 200 ms. The values are
     * percentages, so 60 becomes a weight of 0.6, and reassigning layoutParams makes the new
     * weight take effect. The cast requires the view's parent to be a LinearLayout.
     */
    private fun setProcessAnimation(view: View, old: Double, progress: Double) {
        val mAnimator: ValueAnimator = ValueAnimator.ofFloat(old.toFloat(), progress.toFloat()).setDuration(200)
        mAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue
            val f = animatedValue.toString().toFloat()
            (view.layoutParams as LinearLayout.LayoutParams).weight = f / 100
            view.layoutParams = view.layoutParams
        }
        mAnimator.start()
    }

    /**
     * Shared list setup. Change animations are turned off so that the payload updates from
     * formatData do not cross-fade rows on every tick.
     */
    private fun setRv(rv: RecyclerView) {
        CommonUtils.configureList(rv)
        rv.setItemViewCacheSize(10)
        rv.itemAnimator?.addDuration = 200
        rv.itemAnimator?.changeDuration = 200
        rv.itemAnimator?.moveDuration = 200
        rv.itemAnimator?.removeDuration = 200
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Type 0 uses the compact background. Each adapter is created only while its RecyclerView has
     * none, so later calls keep the first market and type.
     */
    fun initType(type: Int, market: String) {

        if (type == 0) {
            bindView.linearLayout2.setBackgroundResource(R.color.pan_kou_compact_bg)
        } else {
            CommonUtils.ptToPx(context, 20f)
        }

        if (bindView.titleRecycler.adapter == null) {
            setRv(bindView.titleRecycler)
            bindView.titleRecycler.layoutManager = WrapContentLinearLayoutManager(context).apply {
                this.scrollEnabled = false
            }
            mPanKouBuyAdapter = PanKouBuyAdapter(null, market, type)
            bindView.titleRecycler.adapter = mPanKouBuyAdapter
        }
        if (bindView.contentRecycler.adapter == null) {
            setRv(bindView.contentRecycler)
            bindView.contentRecycler.layoutManager = WrapContentLinearLayoutManager(context).apply {
                this.scrollEnabled = false
            }
            mPanKouSellAdapter = PanKouSellAdapter(null, market, type)
            bindView.contentRecycler.adapter = mPanKouSellAdapter
        }

    }

    /**
     * Forwards price precision and previous close to both adapters; before initType this does
     * nothing.
     */
    fun setBase(precisionPrice: Int, preClose: Double) {
        mPanKouBuyAdapter?.updatePrecisionAndPreClose(precisionPrice, preClose)
        mPanKouSellAdapter?.updatePrecisionAndPreClose(precisionPrice, preClose)
    }

    @SuppressLint("SetTextI18n")
    fun setHttpData(t: WDListBean?) {

        val s = UserCache.getDetailDw()
        mPanKouBuyNum = 0
        mPanKouSellNum = 0
        var volBuy = 0.0
        var volSell = 0.0

        t?.bid?.let {
            buyList.clear()
            buyList.addAll(it)
            if (it.isNotEmpty()) {
                mPanKouBuyNum = it.size
                volBuy += it[0].vol
            }
            // With a saved depth of 5 and 8 bids, the adapter gets levels 0 to 4; with 8 or more,
            // it gets all 8.
            if (s < buyList.size) {
                mPanKouBuyAdapter?.setList(CollUtil.sub(buyList, 0, s))
            } else {
                mPanKouBuyAdapter?.setList(buyList)
            }
        }

        t?.ask?.let {
            sellList.clear()
            sellList.addAll(it)
            if (it.isNotEmpty()) {
                mPanKouSellNum = it.size
                volSell += it[0].vol
            }
            if (s < sellList.size) {
                mPanKouSellAdapter?.setList(CollUtil.sub(sellList, 0, s))
            } else {
                mPanKouSellAdapter?.setList(sellList)
            }
        }

        // The empty view is shown only when neither side has any level
        if (mPanKouBuyNum + mPanKouSellNum > 0) {
            bindView.listLinear.visibility = View.GONE
        } else {
            bindView.listLinear.visibility = View.VISIBLE
        }

        if ("HKEX" == t?.getMarket()) {
        }

        // Only level-one volumes count. For example, bid 300 and ask 100 give 0.75, so mBuyOld is
        // 75 and mSellOld is 25. If both are 0, the result is 0/0, which is NaN, and the split
        // falls back to 50/50.
        val buyProgress = volBuy / (volBuy + volSell)

        if (buyProgress.isNaN()) {
            mBuyOld = 50.0
            mSellOld = 50.0
        } else {
            var process = CommonUtils.formatPrice(buyProgress * 100.0).toDouble()
            // Exact 0 and 100 skip the clamp, so a book with volume on only one side keeps its
            // extreme value.
            if (0.0 != process && 100.0 != process) {
                if (process < minBl) {
                    process = minBl
                } else if (process > 100 - minBl) {
                    process = 100 - minBl
                }
            }
            mBuyOld = process
            mSellOld = 100.0 - process
        }
    }

    /**
     * Unlike setHttpData, this decides from the adapters' current rows rather than the counts, so
     * rows from an earlier snapshot keep the list visible.
     */
    fun setHttpFailed() {
        // On failure, existing rows stay visible; either side's data keeps the empty view hidden.
        if (mPanKouBuyAdapter?.data?.isNotEmpty() == true || mPanKouSellAdapter?.data?.isNotEmpty() == true) {
            bindView.listLinear.visibility = View.GONE
        } else {
            bindView.listLinear.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun setWsData(it: WebSocketBean, jsonObject: JSONObject?) {

        // Rows are patched before the split is computed. The split uses the bean's askVol1 and
        // bidVol1 rather than the JSON, with the same NaN fallback and clamp as setHttpData.
        formatData(jsonObject)

        val askVol = it.askVol1
        val bidVol = it.bidVol1

        val buyProgress = bidVol / (askVol + bidVol)

        if (buyProgress.isNaN()) {
            mBuyOld = 50.0
            mSellOld = 50.0
        } else {
            var process = CommonUtils.formatPrice(buyProgress * 100.0).toDouble()
            if (0.0 != process && 100.0 != process) {
                if (process < minBl) {
                    process = minBl
                } else if (process > 100 - minBl) {
                    process = 100 - minBl
                }
            }
            mBuyOld = process
            mSellOld = 100.0 - process
        }

    }

}
