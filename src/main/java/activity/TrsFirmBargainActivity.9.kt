package activity

import android.annotation.SuppressLint
import android.os.BaseBundle
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.UserCache
import base.BaseActivity
import bean.CounterBean
import bean.OrderUser
import bean.PositionBean
import bean.QuoteBean
import bean.TabEntity
import bean.TradeRecordBean
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.PageContentBinding
import me.jessyan.autosize.utils.ScreenUtils
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.flyco.tablayout.listener.OnTabSelectListener
import utils.AppLog
import utils.CommonUtils
import utils.DateUtil
import utils.EditTextLimitWatcher
import utils.KeyboardHelper
import utils.TextWatcherAdapter
import views.AllDialog
import views.decoration.util.ViewUtil

@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity: BaseActivity<PageContentBinding>(), View.OnClickListener,
    OnItemClickListener, View.OnFocusChangeListener, OnRefreshListener, AllDialog.ViewClickListener,
    PositionDetailWindow.DetailsCallBack<PositionBean>, EntrustDetailWindow.ActionListener<TradeRecordBean> {

    private var orderUser: OrderUser? = null
    private var changeNumMode = 0
    private var readOnly = false
    private var tradeNum = 0.0
    private var priceType = 0
    private var finance = 0
    private var tradeFreeze = 0.0
    private var dealNum = 0.0
    private var isFocused = false
    private var lastSate = false
    private var hold = 0.0
    private var quote: QuoteBean? = null
    private var autoRefresh = false
    private var lastRefreshTime = 0L
    private var askPrice = 0.0
    private var availableFund = 0.0
    private var pageIndex = 0
    private var requestCode = 0
    private var tradeType = 0
    private val initialCount: Int
    private var mode = 0
    private var accountName: String = ""
    private var expireType = 0
    private var market: String = ""
    private var symbol: String = ""
    private var currency: String = ""
    private var securityType: String = ""
    private var expireDate: String = ""
    private var tradePrice: String = ""
    private var orderId: String = ""
    private var greyFlag = 0
    private var editing = false
    private var counterList: List<CounterBean> = ArrayList()
    private var lastStatus = 0
    private val tag: String

    override fun initView(savedInstanceState: Bundle?) {
        setActivityContext(this)
        mode = ViewUtil.getTradeLoginType()
        getBindingView().layoutHeader.setOnClickListener { view ->
            openSearchPage(this, view)
        }
        getBindingView().frameTitle.setOnClickListener { view ->
            onAccountSwitchClick(this, view)
        }
        val bundle: BaseBundle = intentExtras
        symbol = bundle.getString("symbol") ?: ""
        securityType = bundle.getString("securityType", "")
        market = bundle.getString("market") ?: ""
        currency = CommonUtils.getCurrencyCode(market)
        // Missing extras fall back to greyFlag 3 and expireType 1; tradePrice falls back to the
        // string "0.0".
        greyFlag = bundle.getInt("greyFlag", 3)
        readOnly = bundle.getBoolean("isGd", false)
        // No default here, so a missing "isFinance" reads as 0.
        finance = bundle.getInt("isFinance")
        changeNumMode = bundle.getInt("isChangeNum", 0)
        tradeType = bundle.getInt("type", 0)
        tradeNum = bundle.getDouble("tradeNum", 0.0)
        expireType = bundle.getInt("expireType", 1)
        priceType = bundle.getInt("priceType", 0)
        expireDate = bundle.getString("expireDate", "")
        tradePrice = bundle.getString("tradePrice", "0.0")
        tradeFreeze = bundle.getDouble("tradeFreeze", 0.0)
        dealNum = bundle.getDouble("dealNum", 0.0)
        orderId = bundle.getString("id", "")
        // Mode 4 uses the TRS trade id and also checks the investment scope; mode 2 uses the
        // regular trade id; other modes set no trade mode.
        if (mode == 4) {
            setTradeMode(4, UserCache.getTrsTradeId())
            checkInvestmentScope()
        } else if (mode == 2) {
            setTradeMode(2, UserCache.getTradeId())
        }

        // Security type "2" skips the market check.
        if (securityType != "2") {
            CommonUtils.checkMarket(market)
        }
        getBindingView().toolbar.rightIcon.setOnClickListener { view ->
            onSearchClick(this, view)
        }
        getBindingView().frameTop.setOnClickListener(this)

        getBindingView().frameFilter.setOnClickListener(this)
        getBindingView().frameLeft.setOnClickListener(this)
        getBindingView().frameMenu.setOnClickListener(this)
        getBindingView().labelHint.setOnClickListener(this)
        getBindingView().labelTime.setOnClickListener(this)
        getBindingView().frameOverlay.setOnClickListener(this)

        getBindingView().frameHeader.setOnClickListener(this)
        getBindingView().labelSubtitle.setOnClickListener(this)

        getBindingView().refreshLayout.J(this)
        getBindingView().submitButton.setOnClickListener(this)
        // Horizontal list for the quantity items.
        getBindingView().itemList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        getBindingView().itemList.setAdapter(getCangAdapter())
        getCangAdapter().setOnItemClickListener(this)

        getBindingView().inputName.onFocusChangeListener = this
        getBindingView().prizeKeyboard.onFocusChangeListener = this
        getBindingView().prizeKeyboard.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // 价格输入变化时更新最小价位并刷新报价
        getBindingView().prizeKeyboard.addTextChangedListener(EditTextLimitWatcher(getBindingView().prizeKeyboard, 4, object : EditTextLimitWatcher.TextChangeListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // An emptied price field still schedules the same refresh messages, but skips the
                // tick-size and range checks.
                if (TextUtils.isEmpty(editable.toString())) {
                    handler?.removeMessages(9)
                    handler?.removeMessages(10)
                    handler?.sendEmptyMessageDelayed(9, 200)
                    handler?.sendEmptyMessageDelayed(10, 300)
                    return
                }
                if (CommonUtils.isValidVersionSegment(editable.toString())) {
                    if (market == "HKEX") {
                        if (securityType != "14" && securityType != "41") {
                            // Below 0.01 the tick size is not recomputed and limitPrice2 keeps its
                            // previous value.
                            if (editable.toString().toDouble() >= 0.01) {
                                limitPrice2 = CommonUtils.getTickSizeHkAlt(editable.toString().toDouble())
                            }
                            if (editable.toString().toDouble() >= 9995) {
                                getBindingView().frameRight.setVisibility(View.VISIBLE)
                            } else if (editable.toString().toDouble() <= 0.01) {
                                getBindingView().frameBanner.setVisibility(View.VISIBLE)
                            } else {
                                getBindingView().frameRight.setVisibility(View.GONE)
                                getBindingView().frameBanner.setVisibility(View.GONE)
                            }
                        } else {
                            // Security types 14 and 41 use the finer tick table and a 9999 upper
                            // bound instead of 9995.
                            if (editable.toString().toDouble() >= 0.01) {
                                limitPrice2 = CommonUtils.getTickSizeFine(editable.toString().toDouble())
                            }
                            if (editable.toString().toDouble() >= 9999) {
                                getBindingView().frameRight.setVisibility(View.VISIBLE)
                            } else if (editable.toString().toDouble() <= 0.01) {
                                getBindingView().frameBanner.setVisibility(View.VISIBLE)
                            } else {
                                getBindingView().frameRight.setVisibility(View.GONE)
                                getBindingView().frameBanner.setVisibility(View.GONE)
                            }
                        }

                        if (editable.toString().toDouble() >= 9995) {
                            getBindingView().frameRight.setVisibility(View.VISIBLE)
                        } else if (editable.toString().toDouble() <= 0.01) {
                            getBindingView().frameBanner.setVisibility(View.VISIBLE)
                        } else {
                            getBindingView().frameRight.setVisibility(View.GONE)
                            getBindingView().frameBanner.setVisibility(View.GONE)
                        }
                    } else if (market == "US") {
                        // US tick: 0.01 at or above 1.0, else 0.001; e.g. 0.85 gets 0.001 and 12.3
                        // gets 0.01.
                        limitPrice2 = if (editable.toString().toDouble() >= 1.0) 0.01 else 0.001
                    } else {
                        // Markets other than HKEX and US always use a fixed 0.01 tick.
                        limitPrice2 = 0.01
                    }
                    // Removing pending messages first debounces typing, so only the last edit
                    // within 200/300 ms triggers messages 9 and 10.
                    handler?.removeMessages(9)
                    handler?.removeMessages(10)
                    handler?.sendEmptyMessageDelayed(9, 200)
                    handler?.sendEmptyMessageDelayed(10, 300)
                }
            }
        }))

        getBindingView().inputName.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(edit: Editable) {
                // Quantity edits only schedule message 9, 300 ms out; message 10 is left
                // untouched.
                if (CommonUtils.isValidVersionSegment(edit.toString())) {
                    handler?.removeMessages(9)
                    handler?.sendEmptyMessageDelayed(9, 300)
                }
            }
        })
        KeyboardHelper.observe(this, object : KeyboardHelper.KeyboardListener {
            override fun keyBoardShow(height: Int) {
                // Posted on rowSummary so view heights and bottoms are read after layout.
                getBindingView().rowSummary.post { alignBottom(this@TrsFirmBargainActivity, height) }
            }

            override fun keyBoardHide(height: Int) { //数量必须为开仓单位的整数倍
                // Only adjusts the quantity when the quantity field held focus as the keyboard
                // closed.
                if (!numberFocused) return
                val amount = getBindingView().inputName.text.toString().trim { it <= ' ' }
                // Quantities not a whole multiple of lotSize are snapped to one: below one lot
                // rounds up to a single lot, otherwise truncates down. With lotSize 100, 50
                // becomes 100 and 250 becomes 200. greyFlag 7 skips this, and a blank field is
                // left as is.
                if (greyFlag != 7 && !amount.isBlank() && amount.toDouble() % lotSize != 0.0) {
                    val index = lotSize.toDouble()
                    val am = (if (amount.toDouble() / index < 1.0) {
                        (amount.toDouble() / index).toInt() + 1
                    } else {
                        (amount.toDouble() / index).toInt()
                    }) * index
                    val sv = CommonUtils.formatSmart(am)
                    getBindingView().inputName.setText(sv)
                    getBindingView().inputName.setSelection(sv.length)
                    CommonUtils.logDebug(
                        CommonUtils.getString(this@TrsFirmBargainActivity, R.string.Bm) + lotSize
                                + CommonUtils.getString(this@TrsFirmBargainActivity, R.string.X4)
                    )
                }
            }

            // 软键盘弹出时加大提交按钮的底部间距，避免按钮被遮挡
            private fun alignBottom(context: TrsFirmBargainActivity, height: Int) {
                // Space the button needs below the keyboard line: gap under frameBadge inside
                // rowSummary plus the button's margins and height.
                val buffer: Int = getBindingView().rowSummary.getHeight() -
                        getBindingView().frameBadge.getBottom()
                val topMargin: Int = (getBindingView().submitButton.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val totalHeight: Int =
                    buffer + topMargin + getBindingView().submitButton.getHeight() + ((getBindingView().submitButton.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

                AppLog.log("TradeFragment,-------------bottom:$totalHeight")
                AppLog.log("TradeFragment,-------------height:$height")
                // The bottom margin only grows, by the shortfall; e.g. totalHeight 300 with a 800
                // px keyboard adds 500. Other layout param types are left unchanged.
                if (totalHeight < height) {
                    if (getBindingView().submitButton.getLayoutParams() is LinearLayout.LayoutParams) {
                        val layoutParams: LinearLayout.LayoutParams =
                            getBindingView().submitButton.getLayoutParams() as LinearLayout.LayoutParams
                        layoutParams.bottomMargin =
                            (height - totalHeight) + ((getBindingView().submitButton.getLayoutParams() as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                        getBindingView().submitButton.setLayoutParams(layoutParams)
                    }
                }
                // The 50 ms delay lets the new margin take effect before the position is measured.
                getBindingView().scrollContent.postDelayed({
                    scrollToBottom(
                        context,
                        height
                    )
                }, 50)
            }

            // 输入区域仍被软键盘挡住时滚动到底部
            private fun scrollToBottom(context: TrsFirmBargainActivity, height: Int) {
                val location = IntArray(2)
                getBindingView().frameBadge.getLocationInWindow(location)
                val actualBottom: Int = location[1] + getBindingView().frameBadge.getHeight()
                // Distance from frameBadge's bottom edge to the screen bottom; if the keyboard is
                // taller, the content is scrolled to its end.
                val bottom: Int = ScreenUtils.getScreenSize(context)[1] - actualBottom
                if (bottom < height) {
                    getBindingView().scrollContent.O(
                        0,
                        getBindingView().scrollContent.height
                    )
                }
            }
        })

        getBindingView().rowPrice.addView(getPanKouView())
        initTradeNumList()
        val tabSummary = ArrayList<TabEntity>()
        // Tab titles start with a count of 0.
        tabSummary.add(
            TabEntity(
                CommonUtils.getString(
                    this,
                    R.string.n4
                ) + "(" + 0 + ")", 0, 0
            )
        )
        tabSummary.add(
            TabEntity(
                CommonUtils.getString(
                    this,
                    R.string.Qa
                ) + "(" + 0 + ")", 0, 0
            )
        )
        getBindingView().tabBar.setTabData(tabSummary)
        getBindingView().tabList.setLayoutManager(LinearLayoutManager(this))
        getBindingView().gridList.setLayoutManager(LinearLayoutManager(this))
        // Mode 2 gets initAdapters; every other mode, including 4, gets the position/order
        // adapters from initAdapters2.
        if (mode == 2) {
            initAdapters()
        } else {
            initAdapters2()
        }

        getBindingView().tabBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                switchTab(position)
            }

        })
    }

    fun initAdapters2() {
        getBindingView().tabList.setAdapter(getDqccAdapter())
        getDqccAdapter().setOnItemClickListener { adapter, view, position ->
            onDqccItemClick(this, adapter, view, position)
        }
        getBindingView().gridList.setAdapter(getJrddAdapter())
        getJrddAdapter().setOnItemClickListener { adapter, view, position ->
            onJrddItemClick(this, adapter, view, position)
        }
    }

    /**
     * Opens a new instance of this screen with the selected order's fields under the keys initView
     * reads.
     */
    override fun onChangeOrder(item: TradeRecordBean) {
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?: "")
        bundle.putInt("type", item.direction)
        // "isGd" true makes the new screen set readOnly.
        bundle.putBoolean("isGd", true)
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putDouble("tradeNum", item.tradeNum)
        bundle.putInt("expireType", item.expireType)
        bundle.putString(
            "expireDate",
            if (item.expireTime != 0L) DateUtil.formatDate(item.expireTime * 1000L, "yyyy-MM-dd") else ""
        )
        bundle.putString("tradePrice", item.tradePrice)
        bundle.putInt("priceType", item.priceType)
        bundle.putInt("isFinance", 0)
        bundle.putDouble("tradeFreeze", item.tradeFreeze)
        bundle.putDouble("dealNum", item.dealNum)
        bundle.putString("id", item.orderId)
        bundle.putInt("isColse", 1)
        // greyFlag 3 equals initView's default, so the quantity snapping on keyboard hide still
        // applies.
        bundle.putInt("greyFlag", 3)
        baseStartActivity(TrsFirmBargainActivity::class.java, bundle, false)
    }

}
