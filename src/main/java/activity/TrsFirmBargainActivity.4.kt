package activity

import adapter.StockDqccAdapter
import adapter.StockJrddAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.MarketStatusCache
import app.QuoteCache
import base.BaseActivity
import bean.OrderUser
import bean.PageMapBean
import bean.PositionBean
import bean.QuoteBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.databinding.PageContentBinding
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import popWindow.TradePassPopWindow
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.CommonUtils
import utils.DateUtil
import utils.StockKeyBuilder
import views.AllDialog
import views.PanKouView2
import views.skinView.SkinOptionsPickerView
import views.skinView.SkinTimePickerView

@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity : BaseActivity<PageContentBinding>(), View.OnClickListener, OnItemClickListener, View.OnFocusChangeListener, OnRefreshListener, AllDialog.ViewClickListener, PositionDetailWindow.Callback<PositionBean>, EntrustDetailWindow.ActionListener<TradeRecordBean> {
	private var orderUser: OrderUser? = null
	private var readOnly = false
	private var priceType = 0
	private var tradeFreeze = 0.0
	protected lateinit var context: Context

	private var counterLoaded = false
	private var countersReady = false

	private var quote: QuoteBean? = null
	private var autoRefresh = false
	private var lastRefreshTime = 0L
	private var loading = false
	private var pageIndex = 0
	private var maxPrice = 0.0
	private var adjustedPrice = 0.0
	private val requestCode = 0

	private val tradePassWindow by lazy {
		TradePassPopWindow(this@TrsFirmBargainActivity)
	}
	private val adapterLazy by lazy {
		CommonAdapterWindow(context, CustomAdapter(context))
	}
	private val adapterLazy2 by lazy {
		CommonAdapterWindow(context, CustomAdapter2(context))
	}
	private var mode  = 0
	private var biddingPriceText: String = ""
	private var expireType  = 0
	private var market: String = ""
	private var symbol: String = ""
	private var securityType: String = ""
	private var expireDate: String = ""
	private var greyFlag =  0
	private val depthLazy by lazy {
		PanKouView2(context)
	}
	private val dqccAdapter by lazy {
		val adapter = StockDqccAdapter(context)
		adapter.onItemClickListener = this@TrsFirmBargainActivity
		adapter
	}
	private val jrddAdapter by lazy {
		val adapter = StockJrddAdapter(context)
		adapter.onItemClickListener = this@TrsFirmBargainActivity
		adapter
	}
	/**
	 * Unlike jrddAdapter, no item click listener is attached here.
	 */
	private val jrddAdapterLazy by lazy {
		StockJrddAdapter(context)
	}
	private val entrustDetailLazy by lazy {
		EntrustDetailWindow(context)
	}
	private var pendingSymbol: String = ""
	private val mYxqOptionsPicker: SkinOptionsPickerView<Any> by lazy {
		SkinOptionsPickerView<Any>(context)
	}
	private val mTimePicker: SkinTimePickerView by lazy {
		SkinTimePickerView(context, false, 12, 35, 1000 * 60L, Calendar.getInstance().timeInMillis)
	}
	// Enables the expiry selector only when trading is available and the price type allows it
	private fun updateButtons() {
		getBindingView().labelOverlay.text = CommonUtils.getExpireTypeLabel(this@TrsFirmBargainActivity, expireType, expireDate)
		// Read-only returns before the greyFlag and priceType checks, so nothing else can
		// re-enable the selector. The label above is still refreshed.
		if (readOnly) {
			getBindingView().frameOverlay.isEnabled = false
			getBindingView().iconShare.visibility = View.GONE
			return
		}
		if (greyFlag != 3 || priceType == 2 || priceType == 5) {
			getBindingView().frameOverlay.isEnabled = false
			getBindingView().iconShare.visibility = View.GONE
		} else {
			getBindingView().frameOverlay.isEnabled = true
			getBindingView().iconShare.visibility = View.VISIBLE
		}
	}

	private fun checkMarketOpenAndLoad() {
		if (market=="US") {
			val stockKc = market == "US"
			val openTime =
				if (stockKc) MarketStatusCache.getStatus("US")?.openTime ?: 0L else
					MarketStatusCache.getStatus("HK")?.openTime ?: 0L
			// openTime is in seconds and is scaled to milliseconds to match currentTimeMillis, so
			// 1700000000 becomes 1700000000000. A missing status gives 0, which never matches
			// today, so it forces a reload.
			val timeMillis = openTime * 1000L
			val localTimeMillis = System.currentTimeMillis()
			val calTimeZone = if (stockKc) TimeZone.getTimeZone("America/New_York") else TimeZone.getTimeZone("Asia/Shanghai")
			// The day is judged in the market's own zone, not the device zone, so a device far
			// from New York still agrees with the exchange on what day it is.
			val isSameDay = DateUtil.isSameDayInZone(timeMillis, localTimeMillis, calTimeZone)
			if (!isSameDay) {
				// Market status is stale: reload it before refreshing
				lifecycleScope.launch(Dispatchers.IO) {
					val postJson = JSONObject().apply {
						put("market", market)
						put("securityType", securityType)
					}
					val result = withContext(Dispatchers.IO) {
						ApiCallWithErrorHandling<OrderUser>(
							context = this@TrsFirmBargainActivity,
							jsonParams = postJson
						)
					}
					// Only code 1 counts as success. Any other code clears the cached market
					// status.
					if (result.code == 1) {
						withContext(Dispatchers.Main) { UpdateMarketStatus(result) }
					} else {
						withContext(Dispatchers.Main) { ClearMarketStatus() }
					}
				}
				// This path returns before refreshBiddingInfo, so this method refreshes nothing
				// while the status reload is in flight.
				return
			}
			// Non-US markets skip the day check and go straight to the bidding refresh.
			MarketStatusCache.updateStatusForMarkets()
		}
		refreshBiddingInfo()
	}
	private fun loadSecurityDetail() {
		// Mode 4 also sends currency. Modes other than 2 and 4 load nothing.
		if (mode==4) {
			lifecycleScope.launch(Dispatchers.IO) {
				val jsonParams = JSONObject().apply {
					put("symbol", symbol)
					put("market", market)
					put("securityType", securityType)
					put("currency", currency)
				}
				val result = withContext(Dispatchers.IO) {
					TradeFetchCoroutine<OrderUser>(this@TrsFirmBargainActivity, jsonParams = jsonParams)
				}
				withContext(Dispatchers.Main) { TradeResultCoroutine(result) }
			}
		} else if (mode==2) {
			lifecycleScope.launch(Dispatchers.IO) {
				val jsonParams = JSONObject().apply {
					put("symbol", symbol)
					put("market", market)
					put("securityType", securityType)
				}
				val result = withContext(Dispatchers.IO) {
					OrderTradeCallCoroutine<OrderUser>(context=this@TrsFirmBargainActivity, jsonParams = jsonParams)
				}
				withContext(Dispatchers.Main) { HandleTradeResultCoroutine(result) }
			}
		}
	}
	@SuppressLint("SetTextI18n")
	private fun loadInstrument() {
		lifecycleScope.launch(Dispatchers.IO) {
			val instrument = JSONObject().apply {
				put("instrument", StockKeyBuilder.buildTypedKey(market, securityType, symbol, frequency))
			}
			val result = withContext(Dispatchers.IO){QuoteApiCall<String>(this@TrsFirmBargainActivity, jsonParams = instrument)}
			// A non-1 result is dropped silently, and the screen keeps its previous quote.
			if (result.code==1) {
				withContext(Dispatchers.Main) { QuoteDataHandler(result) }
			}
		}
	}

	private suspend fun applyRecords(allSymbol: List<TradeRecordBean>) {
		// An empty list sends no request and triggers no item notification.
		if (allSymbol.isEmpty()) return
		val jsonParams2 = JSONObject().apply {
			put("instruments", StockKeyBuilder.buildInstrumentList(allSymbol))
			put("format", 1)
		}
		val response = withContext(Dispatchers.IO){ApiCallCoroutine<PageMapBean<QuoteBean>>(context, jsonParams = jsonParams2)}
		if (response.code == 1) {
			val page = response.data
			val items = page?.list
			// A null list still leads to the notify below when the code is 1, so rows redraw from
			// whatever the cache already holds.
			if (items != null) {
				QuoteCache.putAll4(items)
			}
			withContext(Dispatchers.Main) {
				NotifyItemsChangedCoroutine(allSymbol)
			}
		}
	}


}
