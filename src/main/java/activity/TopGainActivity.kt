/*
 * Shows a paged, sortable list of stock quotes for one market plate or an ETF group, fetched from
 * the API and shown in a PlateStockRv view. initView reads the intent extras, picks the plate, the
 * title and the market, then wires up load-more, row clicks and column-header sorting. Each of
 * those, plus network recovery and onResume, ends in initData, which builds the request from the
 * current sort and page state. initData runs the call on IO, handles error codes, and applies the
 * result on Main. A response is applied only if no newer initData call has started since.
 */
package activity

import adapter.GainAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppConstants
import app.MarketResolver
import app.QuoteCache
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.PlateStockBinding
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils
import views.DefLoadMoreView
import views.PlateStockRv

/**
 * layoutRes defaults to R.layout.g1 and is returned by getLayoutRes.
 */
class TopGainActivity(private val layoutRes: Int = R.layout.g1) : BaseActivity<PlateStockBinding>(), OnLoadMoreListener, OnItemClickListener {

    /**
     * classType, tabIndex and isEtf come from the intent extras in initView, and together they
     * choose the plate and the title.
     */
    private var classType = 0
    private var tabIndex = 0
    private var isEtf = false

    /**
     * sortOrder and sortField are sent as "order" and "field". A header click in initView replaces
     * both, and a field's order is either "DESC" or "ASC".
     */
    private var sortOrder = "DESC"
    /**
     * The page to request next. It is reset to 1 on a sort change, a refresh or a market-state
     * change, and it only advances after a successful, non-empty page.
     */
    private var page = 1
    /**
     * Bumped by every initData call. Each response compares its captured value with this one, so a
     * slow earlier request cannot overwrite a newer sort's results.
     */
    private var requestSeq = 0
    private var sortField = "gain"
    private val adapter by lazy { GainAdapter(null) }
    /**
     * Lazy, so it reads marketType at first use, which is in initView after any rewrite of
     * marketType to "HK".
     */
    private val loadMoreView by lazy { DefLoadMoreView(true, marketType) }
    private var marketType = ""
    private var plate = ""

    /**
     * The market code seen at the last initData. -9999 is only the starting value before the first
     * fetch; onResume reloads when the current code differs.
     */
    private var marketState = -9999;

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        // Recorded before the request so that onResume can tell whether the market code changed
        // since this fetch.
        marketState = MarketResolver.getMarketCode(marketType)
        // Captured now. If the user re-sorts before this response arrives, requestSeq moves on and
        // the older result is dropped on Main.
        val seq = ++requestSeq
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            // Plate lists send marketType, plate and securityType "1". ETF lists send an exchange
            // code, with securityType "14" for HK, "41" for US and none for any other market.
            if (!isEtf) {
                params.put("marketType", marketType)
                params.put("plate", plate)
                params.put("securityType", "1")
            } else {
                params.put("market", CommonUtils.getExchangeCode(marketType))
                if ("HK" == marketType) {
                    params.put("securityType", "14")
                } else if ("US" == marketType) {
                    params.put("securityType", "41")
                }
            }

            params.put("field", sortField)
            params.put("order", sortOrder)
            // One page holds 20 rows, and onLoadMore uses the same 20 as its threshold.
            params.put("pageSize", 20)
            params.put("page", page)
            val res = withContext(Dispatchers.IO) {
                val response: HttpResult<PageListBean<QuoteBean>> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    if (isEtf)
                        ApiClientFactory.getApiByIndex(this@TopGainActivity, 0).getEtfList(params)
                    else
                        ApiClientFactory.getApiByIndex(this@TopGainActivity, 0).getMarketPlateList(params)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Any thrown error other than cancellation becomes an HttpResult, so failures go through the same code
                    // switch and never escape the coroutine.
                    val result: HttpResult<PageListBean<QuoteBean>> = HttpException.build(this@TopGainActivity, e)
                    LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    result
                }
                // 非成功返回码按错误类型处理
                if (response.code != 1) {
                    when (response.code) {
                        6 -> {
                            LogUtils.warn("---->数据拉取失败")
                        }
                        500 -> {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug("server error")
                            }
                        }
                        504 -> {
                            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                        }
                        // Posts a TrsCounterLogoutEvent with the current trs trade id, then opens
                        // MainActivity with type 3 and isSkip set.
                        1100201 -> {
                            withContext(Dispatchers.Main) {
                                response.msg?.let {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.logDebug(it)
                                    }
                                }
                                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                                val intent = Intent(this@TopGainActivity, MainActivity::class.java)
                                intent.putExtra("type", 3)
                                intent.putExtra("isSkip", true)
                                startActivity(intent)
                            }
                        }
                        400 -> {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug("param error")
                            }
                        }
                        // Opens LoginActivity with the response code in the "code" extra.
                        401 -> {
                            withContext(Dispatchers.Main) {
                                val intent = Intent(this@TopGainActivity, LoginActivity::class.java)
                                val b = Bundle()
                                b.putInt("code", response.code)
                                intent.putExtras(b)
                                startActivity(intent)
                            }
                        }
                        // Posts CounterLogoutEvent and goes to MainActivity the same way as
                        // 1100201, but without showing a message.
                        402 -> {
                            withContext(Dispatchers.Main) {
                                EventBus.getDefault().post(CounterLogoutEvent())
                                val intent = Intent(this@TopGainActivity, MainActivity::class.java)
                                intent.putExtra("type", 3)
                                intent.putExtra("isSkip", true)
                                startActivity(intent)
                            }
                        }
                        4000 -> {
                            // The message is shown only when the stored "networkStatus" is 1; Hawk
                            // returns 1 when nothing is stored.
                            if (Hawk.get("networkStatus", 1) == 1)
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(response.msg)
                                }
                        }
                        4001 -> {
                            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                        }
                        4002 -> {
                            LogUtils.warn("IO异常")
                        }
                        else -> {
                            // For unlisted codes the server message is shown, except for these
                            // three codes, which stay silent.
                            if (response.code != 1010110 && response.code != 1010109 && response.code != 1010602) {
                                response.msg?.let {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.logDebug(it)
                                    }
                                }
                            }
                        }
                    }
                }
                response
            }

            if (res.code == 1) {
                withContext(Dispatchers.Main) {
                    // Stale response, because a later initData has already started, so nothing is
                    // touched.
                    if (seq != requestSeq) return@withContext
                    bindingView.plateStockView.onSuccess()
                    // 把这一页的行情写入 QuoteCache（按 market|symbol 索引）
                    res.data?.list?.let { list ->
                        QuoteCache.putAll4(list.associateBy { "${it.market}|${it.symbol}" })
                    }
                    // The first page replaces the list and drives the empty state. Later pages
                    // append and finish loading, or end loading when they come back empty.
                    if (page == 1) {
                        bindingView.plateStockView.isEmpty(res.data?.list?.size ?: 0)
                        adapter.setList(res.data?.list)
                    } else {
                        if (!res.data?.list.isNullOrEmpty()) {
                            adapter.addData(res.data?.list!!)
                            adapter.loadMoreModule.loadMoreComplete()
                        } else {
                            adapter.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                    // The page only advances when rows came back. Example: page 1 returns 20 rows,
                    // so page becomes 2, and the next load-more asks for page 2.
                    res.data?.list?.let {
                        if (it.isNotEmpty()) {
                            page++
                        }
                    }
                }
            } else {
                // For a first page only the view's fail state is set. For later pages the
                // load-more row is also marked failed, and page stays unchanged, so the same page
                // is requested again.
                withContext(Dispatchers.Main) {
                    if (seq != requestSeq) return@withContext
                    bindingView.plateStockView.onFail()
                    if (page > 1) adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras fall back to an empty market, non-ETF and class/index 0.
        intentExtras.let {
            marketType = it.getString("marketType", "")
            isEtf = it.getBoolean(AppConstants.ParamKeys.holder.value(), false)
            classType = it.getInt("class", 0)
            tabIndex = it.getInt("index", 0)
        }
        // ETF lists send no plate. The title is an ETF suffix on the market name for US and HK, or
        // just "ETF" for other markets.
        if (isEtf) {
            plate = ""
            if (marketType == "US") {
                bindingView.bar.title.text = CommonUtils.getString(this, R.string.Kp) + " ETF"
            } else if (marketType == "HK") {
                bindingView.bar.title.text = CommonUtils.getString(this, R.string.E8) + " ETF"
            } else {
                bindingView.bar.title.text = "ETF"
            }
        } else {
            // HK and US map classType 1 and 2 to a single plate, and any other value to both
            // plates, comma-separated.
            if (marketType == "HK") {
                when (classType) {
                    1 -> {
                        plate = "MAIN_PLATE"
                        bindingView.bar.title.text = CommonUtils.getString(this, R.string.dw)
                    }
                    2 -> {
                        plate = "CREATE_PLATE"
                        bindingView.bar.title.text = CommonUtils.getString(this, R.string.N2)
                    }
                    else -> {
                        plate = "MAIN_PLATE,CREATE_PLATE"
                        bindingView.bar.title.text = CommonUtils.getString(this, R.string.ag)
                    }
                }
            } else if (marketType == "US") {
                when (classType) {
                    1 -> {
                        plate = "US_CHINA"
                        bindingView.bar.title.text = CommonUtils.getString(this, R.string.qx)
                    }
                    2 -> {
                        plate = "US_STAR"
                        bindingView.bar.title.text = CommonUtils.getString(this, R.string.Te)
                    }
                    else -> {
                        plate = "US_CHINA,US_STAR"
                        bindingView.bar.title.text = CommonUtils.getString(this, R.string.eg)
                    }
                }
            } else if (marketType == "CN") {
                if (tabIndex == 1) {
                    if (classType == 1) {
                        plate = "SHHK_PLATE"
                        bindingView.bar.title.text = CommonUtils.getString(this, R.string.C8)
                    } else {
                        plate = "HKSH_PLATE"
                        marketType = "HK"
                        bindingView.bar.title.text = CommonUtils.getString(this, R.string.V6)
                    }
                } else {
                    if (classType == 1) {
                        plate = "SZHK_PLATE"
                        bindingView.bar.title.text = CommonUtils.getString(this, R.string.Ul)
                    } else {
                        plate = "HKSZ_PLATE"
                        marketType = "HK"
                        bindingView.bar.title.text = CommonUtils.getString(this, R.string.X6)
                    }
                }
            }
        }
        // Must run after marketType is final, because this is the first use of the lazy
        // loadMoreView.
        adapter.loadMoreModule.loadMoreView = loadMoreView
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        bindingView.plateStockView.setAdapter(adapter)
        adapter.setOnItemClickListener(this)
        // Index 1 is the column that the click handler below maps to "gain", which matches the
        // default sortField.
        bindingView.plateStockView.initCurrent(1)
        bindingView.plateStockView.setOnClickListenerRv(object : PlateStockRv.OnClickListenerRv {
            override fun onClick(v: View, position: Int) {
                bindingView.plateStockView.initOther(position)
                // A tag of "1" means descending and any other tag means ascending. Positions 0 to
                // 6 map to latestPrice, gain, chg, volume, amount, turnover and marketValue.
                val type = bindingView.plateStockView.vTag(position)
                when (position) {
                    0 -> {
                        if (type == "1") {
                            sortField = "latestPrice"
                            sortOrder = "DESC"
                        } else {
                            sortField = "latestPrice"
                            sortOrder = "ASC"
                        }
                    }
                    1 -> {
                        if (type == "1") {
                            sortField = "gain"
                            sortOrder = "DESC"
                        } else {
                            sortField = "gain"
                            sortOrder = "ASC"
                        }
                    }
                    2 -> {
                        if (type == "1") {
                            sortField = "chg"
                            sortOrder = "DESC"
                        } else {
                            sortField = "chg"
                            sortOrder = "ASC"
                        }
                    }
                    3 -> {
                        if (type == "1") {
                            sortField = "volume"
                            sortOrder = "DESC"
                        } else {
                            sortField = "volume"
                            sortOrder = "ASC"
                        }
                    }
                    4 -> {
                        if (type == "1") {
                            sortField = "amount"
                            sortOrder = "DESC"
                        } else {
                            sortField = "amount"
                            sortOrder = "ASC"
                        }
                    }
                    5 -> {
                        if (type == "1") {
                            sortField = "turnover"
                            sortOrder = "DESC"
                        } else {
                            sortField = "turnover"
                            sortOrder = "ASC"
                        }
                    }
                    6 -> {
                        if (type == "1") {
                            sortField = "marketValue"
                            sortOrder = "DESC"
                        } else {
                            sortField = "marketValue"
                            sortOrder = "ASC"
                        }
                    }
                    else -> {
                        LogUtils.debug("TradeFragment,未知筛选项")
                    }
                }
                // A new sort starts over from page 1, and bumping requestSeq inside initData
                // discards any response still in flight.
                page = 1
                initData()
            }

            override fun onRefresh() {
                page = 1
                initData()
            }

        })
    }

    /**
     * Status 1 counts as online. Going online hides the tip and fetches only if isDataInitiated is
     * false, and any other status shows the tip.
     */
    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.bar.hideTip()
        } else {
            bindingView.bar.showTip()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the activity's own adapter rather than from the callback parameter.
        val stockBean = this@TopGainActivity.adapter.data[position]

        // When checkTradePermission returns true the detail screen is not opened.
        if (CommonUtils.checkTradePermission(this, stockBean.market)) {
            return
        }

        val bundle = Bundle()
        bundle.putString("symbol", stockBean.symbol)
        bundle.putString("market", stockBean.market)
        // A quote with no securityType is opened as type "1", the same type the non-ETF request
        // asks for.
        bundle.putString("securityType", stockBean.securityType ?: "1")
        baseStartActivity(StockDetailsActivity::class.java, bundle, false)
    }

    override fun onLoadMore() {
        // Without a balance for this market the list stops at one page. Example: 20 rows loaded
        // and no balance means the count is passed to the load-more view and loading ends with no
        // request. With a balance, or with fewer than 20 rows, the next page is fetched.
        if (!CommonUtils.hasBalance(marketType) && adapter.data.size >= 20) {
            loadMoreView.currentCount = adapter.data.size
            adapter.loadMoreModule.loadMoreEnd(false)
        } else
            initData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 only if the market code changed since the last initData recorded it.
        if (marketState != MarketResolver.getMarketCode(marketType)) {
            page = 1
            initData()
        }
    }
}
