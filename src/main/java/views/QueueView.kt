/*
 * Shows a stock's broker queue as two lists, buy on top and sell below, each rebuilt from price
 * levels into header rows and broker rows. setHttpData builds both lists from a snapshot and shows
 * the panel that has data. setWsData rebuilds them from a push and pulls prices from the depth
 * lists stored by setPanKouData. updateQueuePanKou re-prices the header rows already on screen. A
 * popup on the header text picks how many rows to show, saves that count in UserCache, and re-cuts
 * the stored full lists; a non-positive choice opens MaiPanActivity instead.
 */
package views

import activity.MaiPanActivity
import adapter.BrokerQueueBuyAdapter
import adapter.BrokerQueueSellAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.LanguageConfig
import app.UserCache
import bean.BrokerNameBean
import bean.ItemQueueBean
import bean.QueueBean
import bean.QueueListBean
import bean.WDBean
import cn.hutool.core.collection.CollUtil
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RecyclerListBinding4
import popWindow.JJDWPopWindow
import razerdp.basepopup.BasePopupWindow
import skin.support.widget.SkinCompatLinearLayout
import utils.CommonUtils
import utils.DiffItemCallback
import utils.WrapContentLinearLayoutManager

class QueueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SkinCompatLinearLayout(context, attrs) {

    private lateinit var bindView: RecyclerListBinding4

    /**
     * The lazy adapters are first created by the init block, which gives them diff callbacks and
     * attaches them to the two lists.
     */
    private val mQueueBuyAdapter by lazy {
        BrokerQueueBuyAdapter(null)
    }
    private val mQueueSellAdapter by lazy {
        BrokerQueueSellAdapter(null)
    }
    /**
     * Market, security type and symbol are copied from each non-null snapshot in setHttpData and
     * later passed to MaiPanActivity.
     */
    private var mMarket: String? = null
    private var mSecurityType: String? = null
    private var mSymbol: String? = null
    private var name: String = ""
    /**
     * precision and close come from setBase. A close of 0 or less keeps the popup from opening the
     * full page.
     */
    private var precision = 2
    private var close = 0.0
    /**
     * Depth lists from setPanKouData, indexed by level minus one. They stay null until that method
     * is called, and then WS header rows keep default price and count.
     */
    private var mPanKouBuyList: List<WDBean>? = null
    private var mPanKouSellList: List<WDBean>? = null

    /**
     * The popup's confirm gets the chosen row count. A positive count is saved and cuts both
     * stored lists to that many rows. For example, 10 shows the first 10 of 40 rows, and 40 or
     * more shows all of them.
     */
    private val mDwPopWindow by lazy {
        JJDWPopWindow(context, object : JJDWPopWindow.OnTradeTypeListener {
            override fun confirm(positon: Int) {
                if (positon > 0) {
                    UserCache.saveDetailQueue(positon)
                    bindView.headerText.text = positon.toString()
                    // Below the list size, the list goes through CollUtil.R1 with 0 and the position.
                    // Otherwise the whole list is shown.
                    if (positon < mBuyList.size)
                        mQueueBuyAdapter.setNewInstance(CollUtil.sub(mBuyList, 0, positon))
                    else
                        mQueueBuyAdapter.setNewInstance(mBuyList)
                    if (positon < mSellList.size)
                        mQueueSellAdapter.setNewInstance(CollUtil.sub(mSellList, 0, positon))
                    else
                        mQueueSellAdapter.setNewInstance(mSellList)
                } else if (close > 0) {
                    // Open the full order book page
                    val bundle = Bundle()
                    // A null security type is sent as "1". The other extras carry the state that
                    // setHttpData and setBase stored.
                    bundle.putString("securityType", mSecurityType ?: "1")
                    bundle.putString("market", mMarket)
                    bundle.putString("symbol", mSymbol)
                    bundle.putString("name", name)
                    bundle.putDouble("colse", close)
                    bundle.putInt("precision", precision)
                    val intent = Intent(context, MaiPanActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        })
    }

    /**
     * Both flags are read from XML attributes in init. isShowDw turns on the row-count header and
     * cutting, and isScroll allows scrolling only when isShowDw is off.
     */
    private var isShowDw = true
    private var isScroll = false

    /**
     * Full built lists, always maxCount rows each, kept so the popup can re-cut them without new
     * data.
     */
    private val mBuyList by lazy { arrayListOf<ItemQueueBean>() }
    private val mSellList by lazy { arrayListOf<ItemQueueBean>() }

    /**
     * Fixed number of rows per side that queueList always returns, whatever the input size.
     */
    private var maxCount = 40

    /**
     * Inflates the layout into this view, reads the two attributes, and recycles the typed array
     * in finally even if setup throws. The lazy fields declared below this block get their
     * delegates only after it runs, so code here must not read them.
     */
    init {
        val inflater = LayoutInflater.from(context)
        bindView = DataBindingUtil.inflate(inflater, R.layout.recycler_list_4, this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.QueueView)
        try {
            isShowDw = attributes.getBoolean(R.styleable.QueueView_isShowDw, true)
            isScroll = attributes.getBoolean(R.styleable.QueueView_isScroll, false)
            bindView.topList.layoutManager = WrapContentLinearLayoutManager(context).apply { scrollEnabled = isScroll && !isShowDw }
            bindView.bottomList.layoutManager = WrapContentLinearLayoutManager(context).apply { scrollEnabled = isScroll && !isShowDw }
            setRv(bindView.topList, isScroll)
            setRv(bindView.bottomList, isScroll)
        } finally {
            attributes.recycle()
        }
        bindView.apply {
            topList.setBackgroundResource(R.drawable.shape_buy_bg)
            bottomList.setBackgroundResource(R.drawable.shape_sell_bg)
            mQueueBuyAdapter.setDiffCallback(DiffItemCallback())
            topList.adapter = mQueueBuyAdapter
            mQueueSellAdapter.setDiffCallback(DiffItemCallback())
            bottomList.adapter = mQueueSellAdapter
            // The header starts with the saved row count, before any data arrives.
            headerText.text = UserCache.getDetailQueue().toString()
            headerText.setOnClickListener {
                // Anchors the popup below the header text each time, then refreshes its colours.
                mDwPopWindow.linkTo(it).setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM).showPopupWindow(it)
                mDwPopWindow.updateTradeTypeColors()
            }
        }
    }

    /**
     * Read once on first use, so a language change made later is not seen by this view.
     */
    private val langStr by lazy {
        LanguageConfig.getLanguage()
    }
    /**
     * Broker names are loaded from Hawk under "brokerNameMap" on first lookup. An empty map is
     * used if nothing is stored.
     */
    private val mBrokerNameMap by lazy { Hawk.get("brokerNameMap", HashMap<String, BrokerNameBean>()) }

    /**
     * Tries the current language's name first, then two fallbacks. Blank or missing entries are
     * skipped, and "" is returned if all three are blank. For example, with language "tc", a
     * broker whose tc is blank but whose zh_CN is set gets the zh_CN name.
     */
    private fun queryBrokerName(brokerId: String) = when (langStr) {
        //如果是简体  先取ZH_CN  其次取EN  再次取TC
        "zh-CN" -> {
            (mBrokerNameMap[brokerId]?.zh_CN ?: "").ifBlank {
                (mBrokerNameMap[brokerId]?.en ?: "").ifBlank {
                    (mBrokerNameMap[brokerId]?.tc ?: "").ifBlank { "" }
                }
            }
        }
        //如果时繁体 先取TC   在取ZH_CN  然后取EN
        "tc" -> {
            (mBrokerNameMap[brokerId]?.tc ?: "").ifBlank {
                (mBrokerNameMap[brokerId]?.zh_CN ?: "").ifBlank {
                    (mBrokerNameMap[brokerId]?.en ?: "").ifBlank { "" }
                }
            }
        }
        //如果时英文  先取EN   在取ZH_CN  然后取TC
        else -> {
            (mBrokerNameMap[brokerId]?.en ?: "").ifBlank {
                (mBrokerNameMap[brokerId]?.zh_CN ?: "").ifBlank {
                    (mBrokerNameMap[brokerId]?.tc ?: "").ifBlank { "" }
                }
            }
        }
    }

    /**
     * Flattens price levels into exactly maxCount rows. Each level gives a type-0 header row and
     * then one type-1 row per broker, and rows stop once maxCount is reached. Two levels with 3
     * and 1 brokers give 6 rows plus 34 empty broker rows. With isWs, header price and count come
     * from the depth lists; otherwise they come from the QueueBean itself.
     */
    private fun queueList(isWs: Boolean, isBuy: Boolean, queues: List<QueueBean>): MutableList<ItemQueueBean> {
        val tmp = mutableListOf<ItemQueueBean>()
        for (index in 0..<maxCount) {
            if (index < queues.size && tmp.size < maxCount) {
                val queue = queues[index]
                val itemQueueBean = ItemQueueBean(0)
                itemQueueBean.level = queue.level
                if (isWs) {
                    if (isBuy) {
                        if (mPanKouBuyList?.isNotEmpty() == true)
                            // A level within the depth list takes that depth entry's price and
                            // count. So level 3 reads index 2.
                            if (itemQueueBean.level - 1 < mPanKouBuyList!!.size) {
                                itemQueueBean.price = mPanKouBuyList!![itemQueueBean.level - 1].price
                                itemQueueBean.num = mPanKouBuyList!![itemQueueBean.level - 1].no ?: 0
                            } else {
                                // Levels beyond the depth data step down by one tick each
                                var price = 0.0
                                val dw = CommonUtils.instance.getTickSizeHkAlt(mPanKouBuyList!!.last().price)
                                // Runs once for each level past the depth list. With 10 depth
                                // entries, level 12 loops for j = 10 and 11, so the price is the
                                // last depth price minus two ticks. The count becomes the number
                                // of brokers at that level.
                                for (j in mPanKouBuyList!!.size..<itemQueueBean.level) price -= dw
                                itemQueueBean.price = mPanKouBuyList!!.last().price + price
                                itemQueueBean.num = queue.list?.size ?: 0
                            }
                    } else {
                        if (mPanKouSellList?.isNotEmpty() == true)
                            if (itemQueueBean.level - 1 < mPanKouSellList!!.size) {
                                itemQueueBean.price = mPanKouSellList!![itemQueueBean.level - 1].price
                                itemQueueBean.num = mPanKouSellList!![itemQueueBean.level - 1].no ?: 0
                            } else {
                                // Levels beyond the depth data step up by one tick each
                                var price = 0.0
                                val dw = CommonUtils.instance.getTickSizeHkAlt(mPanKouSellList!!.last().price)
                                // This is the mirror of the buy side: sell levels past the depth
                                // list add one tick per step, so ask prices rise.
                                for (j in mPanKouSellList!!.size..<itemQueueBean.level) price += dw
                                itemQueueBean.price = mPanKouSellList!!.last().price + price
                                itemQueueBean.num = queue.list?.size ?: 0
                            }
                    }
                } else {
                    itemQueueBean.price = queue.price
                    itemQueueBean.num = queue.num
                }
                tmp.add(itemQueueBean)
                // Broker rows stop once the list is full. A level near the end may show only some
                // of its brokers.
                if (queue.list != null) {
                    for (j in queue.list!!.indices) {
                        if (tmp.size < maxCount) {
                            val itemQueueBean = ItemQueueBean(1)
                            itemQueueBean.brokerId = queue.list!![j].brokerId
                            itemQueueBean.brokerName = queue.list!![j].brokerId?.let { queryBrokerName(it) } ?: ""
                            tmp.add(itemQueueBean)
                        }
                    }
                }
            }
        }
        // Pad with empty broker rows up to maxCount
        if (tmp.size < maxCount)
            // Padding keeps the size fixed at maxCount, so the diff and the cuts by row count
            // always see a full list.
            for (j in tmp.size..<maxCount) {
                val itemQueueBean = ItemQueueBean(1)
                itemQueueBean.brokerId = ""
                itemQueueBean.brokerName = ""
                tmp.add(itemQueueBean)
            }
        return tmp
    }

    /**
     * Sets the shared list options. Non-scrolling lists give up nested scrolling and focus. Change
     * animations are turned off, so an updated row is redrawn in place without a cross-fade.
     */
    private fun setRv(rv: RecyclerView, scrollable: Boolean) {
        rv.setHasFixedSize(true)
        if (!scrollable) {
            rv.isNestedScrollingEnabled = false
            rv.isFocusable = false
        }
        rv.itemAnimator?.addDuration = 200
        rv.itemAnimator?.changeDuration = 200
        rv.itemAnimator?.moveDuration = 200
        rv.itemAnimator?.removeDuration = 200
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Stores precision, close and name for the popup's page launch, and passes precision and close
     * to both adapters for formatting.
     */
    fun setBase(precision: Int, close: Double, name: String) {
        this.name = name
        this.precision = precision
        this.close = close
        mQueueBuyAdapter.updatePrecision(precision,close)
        mQueueSellAdapter.setPrecision(precision,close)
    }

    /**
     * A null snapshot only shows the left panel. Otherwise both sides are rebuilt, and a side
     * whose list is null keeps its old rows.
     */
    fun setHttpData(t: QueueListBean?) {
        if (t != null) {
            mMarket = t.market
            mSecurityType = t.securityType
            mSymbol = t.symbol
            // With isShowDw on, the saved row count is used and the header shows only for market
            // "HKEX". With it off, the full lists are pushed, so the 0 here never cuts anything.
            val position = if (isShowDw) {
                val position = UserCache.getDetailQueue()
                if (mMarket == "HKEX") bindView.headerText.visibility = VISIBLE
                else bindView.headerText.visibility = GONE
                position
            } else {
                bindView.headerText.visibility = GONE
                0
            }
            var allNum = 0
            if (t.buy != null) {
                allNum += t.buy!!.size
                mBuyList.clear()
                mBuyList.addAll(queueList(false, true, t.buy!!))
                // The header text is updated only when buy data is present.
                bindView.headerText.text = position.toString()
                if (!isShowDw)
                    mQueueBuyAdapter.setNewInstance(mBuyList)
                else {
                    if (position < mBuyList.size)
                        mQueueBuyAdapter.setNewInstance(CollUtil.sub(mBuyList, 0, position))
                    else
                        mQueueBuyAdapter.setNewInstance(mBuyList)
                }
            }
            if (t.sell != null) {
                allNum += t.sell!!.size
                mSellList.clear()
                mSellList.addAll(queueList(false, false, t.sell!!))
                if (!isShowDw)
                    mQueueSellAdapter.setNewInstance(mSellList)
                else {
                    if (position < mSellList.size)
                        mQueueSellAdapter.setNewInstance(CollUtil.sub(mSellList, 0, position))
                    else
                        mQueueSellAdapter.setNewInstance(mSellList)
                }
            }
            // allNum counts price levels on both sides before rows are built. Any level shows the
            // right panel; none shows the left panel.
            if (allNum > 0) {
                bindView.leftPanel.visibility = GONE
                bindView.rightPanel.visibility = VISIBLE
            }else {
                bindView.leftPanel.visibility = VISIBLE
                bindView.rightPanel.visibility = GONE
            }
        } else bindView.leftPanel.visibility = VISIBLE
    }

    /**
     * A failed request switches to the left panel only while the buy list is empty, so rows
     * already on screen stay.
     */
    fun setHttpFailed() {
        if (mQueueBuyAdapter.data.isEmpty()) {
            bindView.leftPanel.visibility = VISIBLE
            bindView.rightPanel.visibility = GONE
        }
    }

    /**
     * Only stores the lists. Later calls to setWsData and updateQueuePanKou read them.
     */
    fun setPanKouData(buyList: List<WDBean>?, sellList: List<WDBean>?) {
        mPanKouBuyList = buyList
        mPanKouSellList = sellList
    }

    @SuppressLint("SetTextI18n")
    fun setWsData(it: QueueListBean) {
        // Pushes are ignored until the sell adapter holds rows, which in practice means after
        // setHttpData.
        if (mQueueSellAdapter.data.size > 0) {
            if (it.buy != null) {
                // Pushes the list cut by the header position, as setHttpData does.
                val tmp = queueList(true, true, it.buy!!)
                mBuyList.clear()
                mBuyList.addAll(tmp)
                try {
                    // setDiffNewData hands the cut or full list to the adapter's DiffItemCallback,
                    // so only the rows that changed are updated. The row count is read again from
                    // UserCache on every push.
                    if (isShowDw && UserCache.getDetailQueue() < tmp.size) mQueueBuyAdapter.setDiffNewData(CollUtil.sub(tmp, 0, UserCache.getDetailQueue())) else mQueueBuyAdapter.setDiffNewData(tmp)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            if (it.sell != null) {
                val tmp = queueList(true, false, it.sell!!)
                mSellList.clear()
                mSellList.addAll(tmp)
                try {
                    if (isShowDw && UserCache.getDetailQueue() < tmp.size) mQueueSellAdapter.setDiffNewData(CollUtil.sub(tmp, 0, UserCache.getDetailQueue())) else mQueueSellAdapter.setDiffNewData(tmp)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Re-prices the rows now shown, without rebuilding brokers or touching mBuyList and mSellList.
     * A row whose level is above 0 and within the depth list is replaced with a new header row.
     * Every other row is kept as it is.
     */
    fun updateQueuePanKou() {
        if (mQueueBuyAdapter.data.size > 0) {
            val tmp = mutableListOf<ItemQueueBean>()
            for (i in 0..<mQueueBuyAdapter.data.size) {
                if (mQueueBuyAdapter.data[i].level > 0 && mQueueBuyAdapter.data[i].level - 1 < (mPanKouBuyList?.size
                        ?: 0)) {
                    val itemQueueBean = ItemQueueBean(0)
                    // The new row's level is set from the depth entry's depthNo, and its price and
                    // count from the same entry. An empty depth entry gives 0 and 0.0.
                    itemQueueBean.level = mPanKouBuyList?.get(mQueueBuyAdapter.data[i].level - 1)?.depthNo ?: 0
                    itemQueueBean.price = mPanKouBuyList?.get(mQueueBuyAdapter.data[i].level - 1)?.price ?: 0.0
                    itemQueueBean.num = mPanKouBuyList?.get(mQueueBuyAdapter.data[i].level - 1)?.no
                    tmp.add(itemQueueBean)
                } else
                    tmp.add(mQueueBuyAdapter.data[i])
            }
            try {
                mQueueBuyAdapter.setDiffNewData(tmp)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        // The sell side repeats the buy logic against mPanKouSellList.
        if (mQueueSellAdapter.data.size > 0) {
            val tmp = mutableListOf<ItemQueueBean>()
            for (i in 0..<mQueueSellAdapter.data.size) {
                if (mQueueSellAdapter.data[i].level > 0 && mQueueSellAdapter.data[i].level - 1 < (mPanKouSellList?.size
                        ?: 0)) {
                    val itemQueueBean = ItemQueueBean(0)
                    itemQueueBean.level = mPanKouSellList?.get(mQueueSellAdapter.data[i].level - 1)?.depthNo ?: 0
                    itemQueueBean.price = mPanKouSellList?.get(mQueueSellAdapter.data[i].level - 1)?.price ?: 0.0
                    itemQueueBean.num = mPanKouSellList?.get(mQueueSellAdapter.data[i].level - 1)?.no
                    tmp.add(itemQueueBean)
                } else {
                    tmp.add(mQueueSellAdapter.data[i])
                }
            }
            try {
                mQueueSellAdapter.setDiffNewData(tmp)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

}
