package fragment

import activity.AddWarnActivity
import adapter.WarnAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.QuoteCache
import base.BaseFragment
import bean.StockBaseBean
import bean.WarnBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.meldatro.R
import com.meldatro.databinding.RefreshEmptyTitleBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import popWindow.DefPopWindow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.CommonUtils
import utils.StockKeyBuilder
import views.DefLoadMoreView

/**
 * The layout can be swapped through the constructor; getLayoutRes returns whatever was passed.
 */
class WarnFragment(private val layoutRes: Int = R.layout.P2) :
    BaseFragment<RefreshEmptyTitleBinding>(), OnLoadMoreListener, OnRefreshListener {

    /**
     * Row taps toggle isSelect and rebind with the R.id.B5 payload. Child taps: y4 opens
     * AddWarnActivity, S3 asks before deleting.
     */
    private val adapter by lazy {
        WarnAdapter(null).apply {
            loadMoreModule.loadMoreView = DefLoadMoreView()
            loadMoreModule.setOnLoadMoreListener(this@WarnFragment)
            addChildClickViewIds(R.id.y4, R.id.S3)
            setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as WarnBean).isSelect = !(adapter.data[position] as WarnBean).isSelect
                notifyItemChanged(position, R.id.B5)
            }
            setOnItemChildClickListener { adapter, view, position ->
                var bean = adapter.data[position] as WarnBean
                if (view.id == R.id.y4) {
                    startActivity(AddWarnActivity::class.java, Bundle().apply {
                        putInt("type", 1)
                        putString("symbol", bean.symbol)
                        putString("market", bean.market)
                        // A missing securityType is sent as "1" and a missing greyFlag as 3, so
                        // the extras always carry a value.
                        putString("securityType", bean.securityType ?: "1")
                        putInt("greyFlag", bean.greyFlag ?: 3)
                    })
                } else if (view.id == R.id.S3) {
                    // The id is kept because the popup's confirm handler runs later and
                    // deleteSelected reads it from this field.
                    selectedId = bean.id ?: ""
                    popWindow.showPopupWindow()
                }
            }
        }
    }

    private var selectedId = ""
    private var page = 1
    private var marketType = ""

    private val popWindow by lazy {
        DefPopWindow(mContext).apply {
            setText(CommonUtils.getString(mContext, R.string.xg), R.id.Yj)
            getContentView().findViewById<View>(R.id.t1).setOnClickListener { dismiss() }
            getContentView().findViewById<View>(R.id.P2).setOnClickListener {
                dismiss()
                deleteSelected()
            }
        }
    }

    /**
     * The row is looked up by id after the response rather than by position, because the list can
     * change while the request runs.
     */
    private fun deleteSelected() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val httpParams = JSONObject().apply {
                put("id", selectedId)
            }
            val result = withContext(Dispatchers.IO){
                ApiCall(mContext, this@WarnFragment, httpParams)
            }
            withContext(Dispatchers.Main) {
                if (result.code == 1) {
                    dismissProgressDialog()
                    val index = adapter.data.indexOfFirst {
                        selectedId == (it as WarnBean).id
                    }
                    // selectedId is cleared only when a matching row was found and removed.
                    if (index > -1) {
                        selectedId = ""
                        adapter.removeAt(index)
                    }
                }
            }
        }
    }

    // Loads the quotes of the given stocks and caches them
    private suspend fun syncInstruments(list: List<StockBaseBean>) {
        // An empty list sends no request.
        if (list.isEmpty()) {
            return
        }
        val httpParams = JSONObject().apply {
            put("instruments", StockKeyBuilder.buildInstruments(list))
            put("format", 1)
        }
        val result = withContext(Dispatchers.IO) {
            QuoteApiCall(mContext, this@WarnFragment, httpParams)
        }
        // The cache is filled before QuoteListUpdater runs on the main thread.
        if (result.code == 1) {
            result.data?.list?.let {
                QuoteCache.updateQuotes(it)
            }
            withContext(Dispatchers.Main) {
                QuoteListUpdater(list, this@WarnFragment)
            }
        }
    }

    override fun getLayoutRes() = layoutRes

    override fun initData() {
        // 警示
        lifecycleScope.launch(Dispatchers.IO) {
            // page and marketType are read when the request is built, so later changes only affect
            // the next load.
            val httpParams = JSONObject().apply {
                put("page", page)
                put("marketType", marketType)
            }
            val httpResult = withContext(Dispatchers.IO) {
                ApiCallCoroutine(mContext, this@WarnFragment, httpParams)
            }
            if (httpResult.code != 1) {
                // Page 1 comes from a refresh and ends the refresh layout; later pages mark
                // load-more as failed.
                if (page == 1) {
                    bindView.refreshLayout.b(false)
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
                return@launch
            }
            // Quotes for the returned stocks are synced before WarnListUpdater runs.
            httpResult.data?.list?.let {
                syncInstruments(it)
            }
            withContext(Dispatchers.Main) {
                WarnListUpdater(this@WarnFragment,httpResult)
            }
        }
    }

    override fun initView() {
        // With no "marketType" argument, an empty string is sent.
        marketType = argumentBundle.getString("marketType", "")
        bindView.recyclerView.layoutManager = LinearLayoutManager(context)
        bindView.recyclerView.adapter = adapter
        bindView.refreshLayout.J(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always restarts from page 1.
        page = 1
        initData()
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Reloads only when the fragment is shown, status is 1 and data was not yet loaded.
        if (isShow && status == 1 && !isDataInitiated) {
            initData()
        }
    }

    /**
     * Uses the current page; nothing here changes it.
     */
    override fun onLoadMore() {
        initData()
    }
}
