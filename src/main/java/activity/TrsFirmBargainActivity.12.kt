package activity

import adapter.CangAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.DbTrs
import app.UserCache
import base.BaseActivity
import bean.CounterBean
import bean.OrderUser
import bean.PositionBean
import bean.TradeNumBean
import bean.TradeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.PageContentBinding
import event.ThemeSuccess
import event.TradePassEvent
import event.TrsCounterLoginSuccessEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import utils.CommonUtils
import utils.LogUtils
import views.AllDialog

// Declared in other parts of this class:
//   fun onTabSelected(position: Int)
//   fun unsubscribeQuotes()
//   fun openDetailWindow(tradeType: Int, item: PositionBean)
//   fun loadCounterList()
//   fun initAdapters()
//   fun initAdapters2()
@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity(private val layoutId: Int = R.layout.I) : BaseActivity<PageContentBinding>(), View.OnClickListener, OnItemClickListener,
    View.OnFocusChangeListener, OnRefreshListener, AllDialog.ViewClickListener, PositionDetailWindow.Callback<PositionBean>, EntrustDetailWindow.ActionListener<TradeRecordBean> {
    protected lateinit var context: Context
    private var symbol: String = ""
    private var securityType: String = ""
    private var market: String = ""
    private lateinit var currency: String
    private var mode: Int = 0
    private var lastStatus: Int = 0
    private var autoRefresh: Boolean = false
    private var loading: Boolean = false
    private var orderUser: OrderUser? = null
    private var changeNumMode: Int = 0
    private var tradeNum: Double = 0.toDouble()
    private var expireType = 1
    private var expireDate: String = ""
    private var priceType: Int = 0
    private var tradePrice: String = ""
    private var pendingSymbol: String = ""
    private var tradeFreeze: Double = 0.toDouble()
    private var dealNum: Double = 0.toDouble()
    private var orderId: String = ""
    var counterList: MutableList<CounterBean> = mutableListOf()
    private var tradeType: Int = 0
    private var isAutoRefresh = false
    private var actionType: Int = 0
    private var availableFunds = 0.0
    private var direction: Int = 0
    private var maxPrice: Double = 0.0
    private var isFinance: Int = 0
    private var pageIndex = 0
    private var market2: Int = 0
    var accountName = ""
    private var readOnly: Boolean = false
    private var greyFlag = 3

    /**
     * LazyThreadSafetyMode.NONE means these must only be first touched from the main thread.
     */
    private val adapterLazy by lazy(LazyThreadSafetyMode.NONE) {
        CangAdapter(
            mutableListOf(
                TradeNumBean("100"),
                TradeNumBean("500"),
                TradeNumBean("1000")
            )
        )
    }
    private val dqccAdapterLazy by lazy(LazyThreadSafetyMode.NONE) { CangAdapter(mutableListOf()) }

    private val entrustWindowLazy by lazy(LazyThreadSafetyMode.NONE) {
        EntrustDetailWindow(this).apply {
            setAdapter(dqccAdapterLazy)
            setActionListener(this@TrsFirmBargainActivity)
            // Dismissing the window brings the activity window back to full opacity.
            setOnDismissListener { val window = window ?: return@setOnDismissListener
                window.attributes = window.attributes.apply { alpha = 1f }
            }
        }
    }

    private val logTag = this::class.java.simpleName


    @SuppressLint("SetTextI18n")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // With no order account loaded, tapping a quick value leaves the quantity field as it is.
        if (orderUser == null) {
            return
        }
        when (adapter) {
            is CangAdapter -> {
                val value = adapter.data[position].value.ifBlank { "0" }
                val value1 = value.toDouble()
                // Quantity is funds (or maxPrice) divided by the tapped price at 4 decimals, then
                // cut to a whole multiple of pageIndex. With availableFunds 10000, price 100 and
                // pageIndex 30: 100.0000 / 30 gives 3 at scale 0, and 3 * 30 gives 90.
                val num: Double = if (direction == 1) {
                    if (actionType == 1) {
                        CommonUtils.multiplyDouble(
                            num1 = CommonUtils.divideScale(
                                CommonUtils.divideScale(availableFunds, value1, 4),
                                pageIndex.toDouble(), 0
                            ),
                            pageIndex.toDouble()
                        )  // 使用前进行取整
                    } else {
                        // Any sign on availableFunds is dropped here, so the quantity is never
                        // negative in this branch.
                        CommonUtils.multiplyDouble(
                            num1 = CommonUtils.divideScale(
                                CommonUtils.divideScale(Math.abs(availableFunds * 1.0), value1, 4),
                                pageIndex.toDouble(), 0
                            ),
                            pageIndex.toDouble()
                        )  // 使用前进行取整
                    }
                } else {
                    // Both branches size from maxPrice, whatever actionType is.
                    if (actionType == 2) {
                        CommonUtils.multiplyDouble(
                            num1 = CommonUtils.divideScale(
                                CommonUtils.divideScale(maxPrice, value1, 4),
                                pageIndex.toDouble(), 0
                            ),
                            pageIndex.toDouble()
                        )  // 使用前进行取整
                    } else {
                        CommonUtils.multiplyDouble(
                            num1 = CommonUtils.divideScale(
                                CommonUtils.divideScale(maxPrice, value1, 4),
                                pageIndex.toDouble(), 0
                            ),
                            pageIndex.toDouble()
                        )  // 使用前进行取整
                    }
                }
                bindingView.inputName.setText("${CommonUtils.formatInteger(num)}")
                // This keeps the cursor at the end of the newly filled quantity.
                bindingView.inputName.setSelection(bindingView.inputName.text?.length?:0)
            }
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later getIntent() calls then return this intent and not the one the activity started
        // with.
        setIntent(intent)
        loading = false
        LogUtils.log("TradeFragment,onNewIntentonNewIntentonNewIntentonNewIntent")
        val bd = intent?.extras ?: Bundle()
        val mFrom = bd.getInt("from", 0)
        LogUtils.log("TradeFragment,onNewIntent  bd=$bd")
        LogUtils.log("TradeFragment,onNewIntent  mFrom=$mFrom")

        // Per-order state is cleared before readIntentArgs so that nothing from the previous order
        // survives into the new one.
        lastStatus = -1
        isAutoRefresh = false
        bindingView.inputName.setText("")
        autoRefresh = false
        readIntentArgs(bd)
        // This runs the resume loading path again so it sees the newly read arguments.
        onResume()
    }


    override fun onPause() {
        super.onPause()
        unsubscribeQuotes()
    }

    override fun onResume() {
        super.onResume()
        LogUtils.log("TradeFragment,onResume 刷新账户列表")
        // The page needs an app login plus either trade login. Without them, or when DbTrs is
        // closed, it closes itself.
        if (isLogin() && (isLoginTrade() || DbTrs.isLoginTrsTradeAccount())) {
            if (DbTrs.isOpen()) {
                if (mode == 4) {
                    loadTradeResult()

                } else {
                    loadCounterList()
                }
            } else {
                finish()
            }

        } else {
            finish()
        }
    }

    // True while the trade password still has to be set, or the counter account has no trade password yet
    fun needSetTradePass(): Boolean {
        LogUtils.log("TradeFragment,isSetTradePass=" + DbTrs.isSetTradePass())
        LogUtils.log("TradeFragment,mCurrentTradeType=$mode")
        LogUtils.log("TradeFragment,isSetTrsTradePwd(mCurrentTradeId)=" + DbTrs.isSetTrsTradePwd(accountName))
        // && binds tighter than ||, so the account password is checked only in mode 4, while a
        // missing global trade password alone is always enough.
        return !DbTrs.isSetTradePass() || mode == 4 && !DbTrs.isSetTrsTradePwd(accountName)
    }

    fun loadTradeResult() {
        // The request runs off the main thread, and the result is only handled on Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val ctx = this@TrsFirmBargainActivity.context
            val result = withContext(Dispatchers.Default) {
                ApiObj.getApi().getTrsAccountInfo(ctx, false)
            }
            withContext(Dispatchers.Main) {
                result.handleResult({
                    val accountInfo = it.data?.accountInfo
                    val tempCoins = accountInfo?.coins
                    // A missing coin list is stored as an empty list, so the cache is still
                    // overwritten.
                    UserCache.setTrsTradeCurrency(tempCoins ?: mutableListOf())
                }, context = context)
            }
        }
    }

    fun readIntentArgs(bundle: Bundle) {
        symbol = bundle.getString("symbol", "")
        securityType = bundle.getString("securityType", "")
        market = bundle.getString("market", "")
        // currency always follows market, so a blank market still yields whatever getCurrencyCode
        // returns for it.
        currency = CommonUtils.getCurrencyCode(market)
        // The defaults here (greyFlag 3, expireType 1, tradePrice "0.0") apply when the caller
        // omits a key.
        greyFlag = bundle.getInt("greyFlag", 3)
        readOnly = bundle.getBoolean("isGd", false)
        isFinance = bundle.getInt("isFinance")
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
        LogUtils.log("TradeFragment,onnewintent===mOrderId=" + orderId + ",mType=" + tradeType + ",isModifyOrder=" + readOnly)
        LogUtils.log("TradeFragment,onNewIntent  mSymbol=$symbol")
        LogUtils.log("TradeFragment,onNewIntent  mSecurityType=$securityType")
        LogUtils.log("TradeFragment,onNewIntent  mMarket=$market")
    }

    override fun onPositionTradeClick(item: PositionBean) {
        val bundle = Bundle()
        // Only matching direction/tradeType pairs open a ticket, and it opens on the opposite side
        // (1 becomes type 2, 2 becomes type 1). Any other pair does nothing.
        if (item.direction == 1 && item.tradeType == 1) {
            bundle.putString("securityType", item.securityType ?:"1")
            bundle.putInt("type", 2)
            // isChangeNum 1 is what carries enableNum through as the preset quantity.
            bundle.putInt("isChangeNum", 1)
            bundle.putDouble("tradeNum", item.enableNum ?: 0.0)
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("isColse", 1) // 设置为可平仓
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            baseStartActivity(TrsFirmBargainActivity::class.java, bundle, false)
        } else if (item.direction == 2 && item.tradeType == 2) {
            bundle.putString("securityType", item.securityType ?:"1")
            bundle.putInt("type", 1)
            bundle.putInt("isChangeNum", 1)
            bundle.putDouble("tradeNum", item.enableNum ?: 0.0)
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("isColse", 1) // 设置为可平仓
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            baseStartActivity(TrsFirmBargainActivity::class.java, bundle, false)
        }
    }

    fun switchTab(currentTab: Int) {
        // The adapter set depends on mode, so mode must already be set before this runs.
        if (mode == 2) {
            initAdapters()
        } else {
            initAdapters2()
        }
        onTabSelected(currentTab)
    }


    @Subscribe
    fun setTradePass(tradePassEvent: TradePassEvent) {
        // Both the set and check flags are stored, so needSetTradePass() turns false for the
        // global check.
        DbTrs.saveSetTradePass(true)
        DbTrs.setCheckTradePass(true)

        // Button colour and label follow the current side: direction 1 gets one style and
        // everything else gets the other.
        if (direction == 1) {
            bindingView.submitButton.background = CommonUtils.getDrawable2(this,R.drawable.K4)
            bindingView.submitButton.text = CommonUtils.getString(this,R.string.Ke)
        } else {
            bindingView.submitButton.background = CommonUtils.getDrawable2(this,R.drawable.R4)
            bindingView.submitButton.text = CommonUtils.getString(this,R.string.Fd)
        }
    }

    @Subscribe
    fun themeSuccess(it: ThemeSuccess?) {
        if (it != null) {
            loadCounterList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trsLoginSuccess(it: TrsCounterLoginSuccessEvent?) {

        LogUtils.log("$logTag,trsLoginSuccess it.no=${it?.no}")
        // mode is set before onResume() so that it takes the mode 4 branch and loads account info,
        // and before switchTab() so that initAdapters2 is the one picked.
        mode = 4
        // A null event keeps the previous accountName.
        if (it != null) {
            accountName = it.no ?: ""
        }
        setTradeMode(mode, accountName)
        onResume()
        switchTab(bindingView.tabBar.currentTab)
    }

    override fun onPositionDetailClick(item: PositionBean) {
        val bundle = Bundle()
        bundle.putString("id", item.id)
        baseStartActivity(FhpxActivity::class.java, bundle, false)
    }

    override fun onPositionModifyClick(item: PositionBean) {
        // This ticket is the same as onPositionTradeClick's but leaves out isChangeNum, so the new
        // page reads changeNumMode as 0.
        if (item.direction == 1 && item.tradeType == 1) {
            val bundle = Bundle()
            bundle.putDouble("tradeNum", item.enableNum ?: 0.0)
            bundle.putString("securityType", item.securityType ?:"1")
            bundle.putInt("type", 2)
            bundle.putString("symbol", item.symbol)
            bundle.putString("market", item.market)
            bundle.putInt("isColse", 1) // 设置为可平仓
            bundle.putInt("greyFlag", item.greyFlag ?: 3)
            baseStartActivity(TrsFirmBargainActivity::class.java, bundle, false)
        } else if (item.direction == 2 && item.tradeType == 2) {
            // Type 2 positions open the detail window instead of a new ticket.
            openDetailWindow(2,item)
        }
    }

    override fun onTradeRecordClick(item: TradeRecordBean) {
        val bundle = Bundle()
        bundle.putSerializable("bean", item)
        baseStartActivity(TradeRecordDetailsActivity::class.java, bundle, false)
    }

    override fun onTradeRecordStockClick(item: TradeRecordBean) {
        if (CommonUtils.checkTradePermission(context, item.market)) return
        val bundle = Bundle()
        bundle.putString("securityType", item.securityType ?:"")
        bundle.putString("symbol", item.symbol)
        bundle.putString("market", item.market)
        bundle.putInt("greyFlag", item.greyFlag ?: 3)
        baseStartActivity(StockDetailsActivity::class.java, bundle, false)
    }

    /**
     * Any type other than 4 is treated as mode 2. The label shows tradeId in brackets.
     */
    fun setTradeMode(type: Int, tradeId: String) {
        accountName = tradeId
        if (type == 4) {
            mode = 4
            bindingView.labelTab.text = "${getString(R.string.XA)}" + "($tradeId)"
        } else {
            mode = 2
            bindingView.labelTab.text = "${getString(R.string.ky)}" + "($tradeId)"
        }

    }
}
