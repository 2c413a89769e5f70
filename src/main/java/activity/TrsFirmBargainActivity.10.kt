package activity

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.PositionBean
import bean.QuoteBean
import bean.ScopeInfoBean
import bean.TradeRecordBean
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import com.meldatro.databinding.PageContentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkStatus
import popWindow.EntrustDetailWindow
import popWindow.PositionDetailWindow
import views.AllDialog

@SuppressLint("SetTextI18n")
class TrsFirmBargainActivity : BaseActivity<PageContentBinding>(), View.OnClickListener,
    OnItemClickListener, View.OnFocusChangeListener, NetworkStatus,
    AllDialog.ViewClickListener, PositionDetailWindow.Callback<PositionBean>,
    EntrustDetailWindow.ActionListener<TradeRecordBean> {

    private lateinit var symbol: String
    private lateinit var securityType: String

    private var quote: QuoteBean? = null
    private val requestCode: Int = 0
    private lateinit var pendingSymbol: String
    private var autoRefresh: Boolean = false
    private var mode: Int = 0
    private val adapterLazy = lazy {
        object : QuickAdapter<TradeRecordBean>(null, R.layout.zpower_page_row_list_zw) {
            override fun convert(holder: BaseViewHolder, item: TradeRecordBean) {
                holder.setText(R.id.tv_pop_name, item.getShowNameCN())
            }
        }
    }
    override fun network(status: Int) {
        // A status of 1 counts as online; any other value shows the toolbar tip instead.
        if (status == 1) {
            // Reloads only while initial data is missing, so reconnecting after a successful load
            // does not fetch again; autoRefresh is cleared first.
            if (!isDataInitiated) {
                autoRefresh = false
                loadInstrument()
            }
            getBindingView().toolbar.hideTip()
        } else {
            getBindingView().toolbar.showTip()
        }
    }

    private var pageIndex = 0

    private lateinit var market: String

    fun checkInvestmentScope() {
        // Runs only in mode 4; market, securityType and symbol must already be assigned or the
        // lateinit access throws.
        if (mode == 4) {
            checkInvestmentScopeInfo(market, securityType, symbol, object :
                BaseActivity.OnApiCallBack<ScopeInfoBean> {
                override suspend fun onSuccess(bean: ScopeInfoBean) {
                    // Shows the scope window for a rate of zero or below, or exactly 2.
                    if (bean.investmentRate <= 0 || bean.investmentRate == 2) {
                        // Outside taps do not close the window.
                        investmentScopeWindow.setOutSideDismiss(false)
                        investmentScopeWindow.showPopupWindow()
                    }
                }
                override fun onError() {

                }
            })
        }
    }

    fun checkTradeLogin(accountId: String) {
        lifecycleScope.launch(Dispatchers.Default) {
            val bean = withContext(Dispatchers.Default) {
                ApiCallCoroutine(getContext())
            }

            // The result is passed to TradeLoginCheck on the main thread, with this activity and
            // accountId.
            withContext(Dispatchers.Main) {
                AllUtils.TradeLoginCheck(bean, this@TrsFirmBargainActivity, accountId)
            }
        }
    }
}
