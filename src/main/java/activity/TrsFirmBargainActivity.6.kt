package activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.CounterBean
import bean.PositionBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.PageContentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.CommonUtils
import utils.StockKeyBuilder
import views.AllDialog
import views.decoration.util.ViewUtil

@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity : BaseActivity<PageContentBinding>(), View.OnClickListener,
    OnItemClickListener, View.OnFocusChangeListener, OnRefreshListener, AllDialog.ViewClickListener,
    PositionDetailWindow.Callback<PositionBean>, EntrustDetailWindow.ActionListener<TradeRecordBean> {
    private var askPrice = 0.0
    /**
     * Mode 4 routes fare, cancel and price-modify calls to their Trs variants. Mode 2 enables the
     * order-status query.
     */
    private var mode = 0
    private var actionType = 0
    private var bargainPrice = 0.0
    private var direction = 0
    private var counterId = ""
    private var market = ""
    private var securityType = ""
    private var greyFlag = 0
    private var counterList: MutableList<CounterBean> = mutableListOf()

    private fun placeOrder() {
        val price = getPriceText()
        // A blank field counts as "0". A non-blank value must parse as a whole number, because
        // count.toLong() runs later inside the coroutine.
        val count = bindingView.inputName.text.toString().ifBlank { "0" }
        askPrice = CommonUtils.multiplyStrings(price, count)
        // A blank or zero quantity gives a zero amount. The screen then shows "0.00" and a status
        // label, and no fare request is sent.
        if (askPrice == 0.0) {
            bindingView.titleText.text = "0.00"
            bindingView.labelStatus.text = if (1 == direction) {
                if (1 == actionType) {
                    CommonUtils.getString(
                        this,
                        if (askPrice > bargainPrice) R.string.Lk else R.string.ks
                    )
                } else "--"
            } else {
                if (1 == actionType) CommonUtils.getString(
                    this,
                    R.string.lc
                ) else CommonUtils.getString(this, R.string.xk)
            }
            return
        }
        // Mode 4 uses the Trs fare endpoint. Its request has no "expireType", while the other
        // branch sends expireType 1.
        if (4 == mode) {
            lifecycleScope.launch(Dispatchers.Default) {
                val params = JSONObject().apply {
                    put("symbol", symbolOf)
                    put("market", getSymbol())
                    put("securityType", securityTypeOf)
                    put("tradeNum", count.toLong())
                    put("tradePrice", price)
                    put("tradeType", 1)
                    put("direction", direction2)
                    put("currency", currency)
                    // isFinance is 1 only when the limit price is above the current price. For
                    // example, a limit of 10.5 against a current price of 10.2 gives 1.
                    put("isFinance", if (limitPrice > currentPrice) 1 else 0)
                }
                val result = withContext(Dispatchers.Default) {
                    fetchTrsFare(params)
                }
                // Results are applied only when code is 1. The UI update is switched to the main
                // thread.
                if (result.code == 1) withContext(Dispatchers.Main) {
                    updateTrsFare(result)
                }
            }
        } else {
            lifecycleScope.launch(Dispatchers.Default) {
                val params = JSONObject().apply {
                    put("expireType", 1)
                    put("symbol", symbolOf)
                    put("market", getSymbol())
                    put("securityType", securityTypeOf)
                    put("tradeNum", count.toLong())
                    put("tradePrice", price)
                    put("tradeType", 1)
                    put("direction", direction2)
                    put("currency", currency)
                    put("isFinance", if (limitPrice > currentPrice) 1 else 0)
                }
                val result = withContext(Dispatchers.Default) {
                    fetchFare(params)
                }
                if (result.code == 1) withContext(Dispatchers.Main) {
                    updateFare(result)
                }
            }
        }
    }

    private fun onDqccItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onPositionSelected(getDqccAdapter().getItem(position))
    }

    private fun onJrddItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onTradeRecordSelected(getJrddAdapterField().getItem(position))
    }

    private fun cancelOrder(orderId: String) {
        // The progress dialog is shown before either cancel request starts.
        showProgressDialog()
        if (4 == mode) lifecycleScope.launch(Dispatchers.Default) {
            requestCancelTrsOrder(orderId)
        }
        else lifecycleScope.launch(Dispatchers.Default) {
            requestCancelOrder(orderId)
        }
    }

    private fun onTrsDqccItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onPositionSelected(getDqccAdapter2().getItem(position))
    }

    // Opens this screen again to trade the given position in the matching direction.
    private fun openDetailWindow(tradeType: Int, item: PositionBean) {
        val bundle = Bundle()
        // The screen opens only when the position's direction and tradeType both equal the
        // requested tradeType. Any other combination does nothing.
        when (tradeType) {
            1 -> {
                if (item.direction == 1 && item.tradeType == 1) {
                    // A missing securityType defaults to "1", and a missing greyFlag defaults to
                    // 3.
                    bundle.putString("securityType", item.securityType ?: "1")
                    bundle.putInt("type", 1)
                    bundle.putString("symbol", item.symbol)
                    bundle.putString("market", item.market)
                    bundle.putInt("greyFlag", item.greyFlag ?: 3)
                    baseStartActivity(
                        TrsFirmBargainActivity::class.java,
                        bundle,
                        false
                    )
                }
            }

            2 -> {
                if (item.direction == 2 && item.tradeType == 2) {
                    bundle.putString("securityType", item.securityType ?: "1")
                    bundle.putInt("type", 2)
                    bundle.putString("symbol", item.symbol)
                    bundle.putString("market", item.market)
                    bundle.putInt("greyFlag", item.greyFlag ?: 3)
                    baseStartActivity(
                        TrsFirmBargainActivity::class.java,
                        bundle,
                        false
                    )
                }
            }
        }
    }

    private fun onTrsJrddItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onTradeRecordSelected(getJrddAdapter().getItem(position))
    }

    private fun queryOrderStatus() {
        // Only modes 2 and 4 act here: mode 2 queries order status and mode 4 cancels all orders.
        // Every other mode does nothing.
        if (2 == mode) {
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.Default) {
                val result = withContext(Dispatchers.Default) {
                    fetchOrderStatus(false)
                }
                withContext(Dispatchers.Main) {
                    handleOrderStatus(result)
                }
            }
        } else if (4 == mode) {
            cancelAllOrders()
        }
    }

    private fun onSearchClick(view: View) {
        val bundle = Bundle()
        bundle.putInt("type", 3)
        baseStartActivity(SearchActivity::class.java, bundle, false)
    }

    private fun onAccountSwitchClick(view: View) {
        // The counter list is cached. When it is empty, this click loads it and hands off to
        // onCounterListLoaded instead of showing the switch dialog.
        if (counterList.isNotEmpty()) {
            ViewUtil.showAccountSwitchDialog2(counterId, counterList, getContext()) { switchCounter(it) }
        } else {
            getCounterList { onCounterListLoaded() }
        }
    }

    private fun onSearchIconClick(view: View) {
        val bundle = Bundle()
        bundle.putInt("type", 3)
        baseStartActivity(SearchActivity::class.java, bundle, false)
    }

    private fun onPriceModify(price: String) {
        if (4 == mode) lifecycleScope.launch(Dispatchers.Default) {
            modifyTrsPrice(price)
        }
        else lifecycleScope.launch(Dispatchers.Default) {
            modifyPrice(price)
        }
    }

    private fun loadDepth() {
        // Depth is loaded only when the market has a balance or greyFlag is 2, 3 or 4.
        if (CommonUtils.hasBalance(market) || 2 == greyFlag || 3 == greyFlag || 4 == greyFlag) {
            // Security type "2" never requests depth.
            if ("2" != securityType) {
                // The request is skipped while the depth view is not attached to a parent.
                if (getPanKouView().parent != null) {
                    lifecycleScope.launch(Dispatchers.Default) {
                        val params = JSONObject().apply {
                            put(
                                "instrument",
                                StockKeyBuilder.buildTypedKey(
                                    getSymbol(),
                                    securityTypeOf,
                                    symbolOf,
                                    frequency
                                )
                            )
                            put(
                                "depth",
                                StockKeyBuilder.marketTypeCode(getSymbol())
                            )
                        }
                        val result = withContext(Dispatchers.Default) {
                            fetchDepth(params)
                        }
                        // Depth is shown only when code is 1, on the main thread.
                        if (result.code == 1) withContext(Dispatchers.Main) {
                            showDepth(result)
                        }
                    }
                }
            }
        }
    }
}
