package activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.CounterBean
import bean.OrderConfigBean
import bean.OrderUser
import bean.PositionBean
import bean.QuoteBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.PageContentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.AssetPopWindow
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.CommonUtils
import utils.WeakHandler
import views.AllDialog
import views.decoration.util.ViewUtil

@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity(private val requestCode: Int = 0) : BaseActivity<PageContentBinding>(),
    View.OnClickListener, OnItemClickListener,
    View.OnFocusChangeListener, OnRefreshListener, AllDialog.ViewClickListener,
    PositionDetailWindow.Callback<PositionBean>, EntrustDetailWindow.ActionListener<TradeRecordBean> {

    private var mode: Int = 0

    private var changeNumMode: Int = 0
    private var priceType: Int = 0
    private var tradeType: Int = 0
    private var tradeFreeze: Double = 0.0
    private var dealNum: Double = 0.0
    private var market2: Int = 0
    private var isAutoRefresh = false
    private var decimalDigits: Int = 0
    private var lastStatus: Int = 0
    private var handler: WeakHandler? = null
    private var actionType: Int = 0
    private var greyFlag: Int = 0
    private var direction: Int = 0
    private var tabIndex: Int = 0

    private var counterList = mutableListOf<CounterBean>()
    private var orderUser: OrderUser? = null
    private var orderConfig: OrderConfigBean? = null
    private var quote: QuoteBean? = null

    private var isFocused: Boolean = false
    private var maxPrice: Double = 0.0
    private var adjustedPrice: Double = 0.0
    private var bargainPrice: Double = 0.0
    /**
     * Kept as text, starting at "0", unlike the other prices.
     */
    private var tradePrice: String = "0"
    private var askPrice: Double = 0.0

    private var amount: Double = 0.0
    private var tradeNum: Double = 0.0

    private var exchange: String = ""
    private var accountName: String = ""
    private var securityType: String= ""
    private var symbol: String = ""
    private var biddingPriceText: String = ""
    private var currency: String = ""
    private var orderId: String = ""
    /**
     * "--" is what shows until a market is known.
     */
    private var market: String = "--"
    private var expireType: Int = 0
    private var pendingSymbol: String = "00700"
    private var stockName: String = ""

    private var editing: Boolean = false
    private var countersReady: Boolean = false
    private var autoRefresh: Boolean = false
    private var counterLoaded: Boolean = false
    private var readOnly: Boolean = false
    private var loading: Boolean = false

    private var expireDate: Long = 0L
    private var availableFunds: Double = 0.0
    private var pageIndex: Int = 0

    protected lateinit var context: Context
    private val logTag: String = TrsFirmBargainActivity::class.java.simpleName

    /**
     * These are lateinit, so reading one before it is assigned throws.
     */
    private lateinit var tradePassWindow: Lazy<*>
    private lateinit var investmentScopeWindow: Lazy<*>
    private lateinit var cancelDialogLazy: Lazy<*>
    private lateinit var confirmDialogLazy: Lazy<*>

    private lateinit var entrustWindowLazy: Lazy<*>
    private lateinit var entrustDetailLazy: Lazy<*>
    private lateinit var footerLazy: Lazy<*>
    private lateinit var headerLazy: Lazy<*>
    private lateinit var trsDqccAdapterLazy: Lazy<AssetPopWindow>
    private lateinit var chartLazy: Lazy<*>
    private lateinit var depthLazy: Lazy<*>
    private lateinit var noticeLazy: Lazy<*>
    private lateinit var alertLazy: Lazy<*>
    private lateinit var datePicker: Lazy<*>
    private lateinit var jrddAdapterLazy: Lazy<*>
    private lateinit var dqccAdapterLazy: Lazy<*>
    private lateinit var adapterLazy: Lazy<*>
    private lateinit var adapterLazy2: Lazy<*>
    private lateinit var confirmLazy: Lazy<*>

    @SuppressLint(value = arrayOf(
        "SetTextI18n",
        "NotifyDataSetChanged"
    ))
    /**
     * Only modes 4 and 2 load anything; any other mode leaves the screen unchanged. Requests run
     * on the default dispatcher and results are applied on the main thread.
     */
    private fun requestOrderDetail() {
        when {
            4 == mode -> {
                lifecycleScope.launch(Dispatchers.Default) {
                    val response = withContext(Dispatchers.Default) { ApiResultHandler(context) }

                    // Code 1 is success; any other code runs the fallback.
                    if (response.code == 1) {
                        withContext(Dispatchers.Main) { UpdatePositionsLambda(response) }
                    } else {
                        withContext(Dispatchers.Main) { FetchBalanceLambda() }
                    }
                }
            }
            2 == mode -> {
                lifecycleScope.launch(Dispatchers.Default) {
                    val params = JSONObject().apply { put("currency", this@TrsFirmBargainActivity.currency) }
                    val tradeRecords =
                        withContext(Dispatchers.Default) { UpdatePayload(context, this@TrsFirmBargainActivity, params) }

                    // Failure always resets the refresh state first, so a pull-to-refresh does not
                    // keep spinning.
                    if (tradeRecords.code == 1) {
                        withContext(Dispatchers.Main) { UpdatePositionList(this@TrsFirmBargainActivity, tradeRecords) }
                    } else {
                        withContext(Dispatchers.Main) { ReadRefreshState() }
                        // A 402 code ends the trade session: after the refresh state is reset, the
                        // user is logged out of trading and this screen is restarted with type 3
                        // and isSkip set.
                        if (tradeRecords.code == 402) {
                            ViewUtil.tradeLogout()
                            val skip = Bundle()
                            skip.putInt("type", 3)
                            skip.putBoolean("isSkip", true)
                            startActivityCompat(TrsFirmBargainActivity::class.java, skip, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * While editing, the info layout is hidden and its text reset to "--" so no stale value shows.
     */
    private fun updateTradeInfoVisibility() {
        if (editing) {
            getBindingView().tradeInfoLayout.visibility = View.GONE
            getBindingView().tradeInfoText.text = "--"
        } else if (lastStatus == 1) {
            if (priceType == 1) {
                getBindingView().tradeInfoLayout.visibility = View.VISIBLE
            } else {
                getBindingView().tradeInfoLayout.visibility = View.GONE
            }
        } else if (priceType == 1) {
            getBindingView().tradeInfoLayout.visibility = View.VISIBLE
        } else {
            getBindingView().tradeInfoLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The config is applied only on success; a failed request keeps the current grey trade
     * settings.
     */
    private fun requestGreyTradeConfig() {
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            params.put("key", "grey_trade")
            val response = withContext(Dispatchers.Default) {
                GreyTradeConfigRequest(this@TrsFirmBargainActivity, params)
            }

            if (response.code == 1) {
                withContext(Dispatchers.Main) { ApplyGreyTradeConfig(this@TrsFirmBargainActivity, response) }
            }
        }
    }

    /**
     * 根据两个值的大小关系设置文本颜色
     *
     * @param targetData 比较的目标值
     * @param selfData   比较自己的值
     * @param textView   需要修改颜色的文本框
     */
    private fun setPriceColor(targetData: Double, selfData: Double, textView: TextView) {
        // The comparison is exact, so only identical doubles get the third colour.
        if (targetData > selfData) {
            textView.setTextColor(CommonUtils.getSkinColor(this, R.color.ia))
        } else if (targetData < selfData) {
            textView.setTextColor(CommonUtils.getSkinColor(this, R.color.J9))
        } else {
            textView.setTextColor(CommonUtils.getSkinColor(this, R.color.R9))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun requestTradeRecords() {
        // Mode 4 reads the simulated records; every other mode sends the currency with the
        // request.
        if (4 == mode) {
            lifecycleScope.launch(Dispatchers.Main) {
                JSONObject().put("currency", this@TrsFirmBargainActivity.currency)
                val response = withContext(Dispatchers.Default) { SimulatedRecordsRequest(context) }

                // On failure the method returns without rendering, so the shown list stays as it
                // was.
                if (response.code != 1) {
                    return@launch
                }
                // Count stays 0 when the response has no data or no list, and rendering still runs
                // with that zero.
                var count = 0
                response.data?.list?.let { list ->
                    count = list.size
                    handleRecordList(list)
                }
                withContext(Dispatchers.Main) { RenderRecordList(this@TrsFirmBargainActivity, count, response) }
            }
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                val params = JSONObject()
                params.put("currency", this@TrsFirmBargainActivity.currency)
                val response = withContext(Dispatchers.Default) {
                    RecordsRequest(context, this@TrsFirmBargainActivity, params)
                }

                if (response.code != 1) {
                    return@launch
                }
                var count = 0
                response.data?.list?.let { list ->
                    count = list.size
                    handleRecordList(list)
                }
                withContext(Dispatchers.Main) { RenderRecordList(this@TrsFirmBargainActivity, count, response) }
            }
        }
    }

    private fun showOrderDialog(orderId: String) {
        getDefPopWindow().apply {
            // The dialog cannot be dismissed by back or outside touch, so the user must pick a
            // button.
            setCancelable(false)
            setMessage(CommonUtils.getString(this@TrsFirmBargainActivity.context, R.string.A), R.id.Yj)
            contentView.findViewById<View>(R.id.P2).setOnClickListener {
                // The dialog is dismissed before the cancel request starts, so a second tap cannot
                // send it twice.
                getDefPopWindow().dismiss()

                cancelOrder(orderId)
            }

            show()
        }
    }

    /**
     * The window is created on first access. trsDqccAdapterLazy must be assigned before this call,
     * or the lateinit access throws.
     */
    private fun getAssetPopWindow(): AssetPopWindow {
        return trsDqccAdapterLazy.value
    }
}
