/*
 * Shows a paged list of fund flow rows for the currency passed in the intent, with pull to refresh
 * and load more. initData starts a load on the IO dispatcher for the current page and currency,
 * then on Main hands a code 1 result to loadPage or marks both refresh and load more as failed.
 * Refresh and load more both go through initData and differ only in whether page is first reset to
 * 1. The network callback hides or shows the toolbar tip and loads once if no data has been loaded
 * yet.
 */
package activity

import adapter.TrsFlowListAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import bean.HttpResult
import bean.PageListBean
import bean.AssetFlowBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding6
import http.ApiClientFactory
import http.apiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import views.DefLoadMoreView

/**
 * 资金流水: the TRS account's fund movements, newest first, a page at a time, with pull to refresh.
 */
class TrsAssetFlowListActivity(private val layoutRes: Int = R.layout.refresh_list) :
    BaseActivity<RefreshListBinding6>(), OnLoadMoreListener {

    /**
     * The next page to request. loadPage advances it only after rows arrive, so a failed or empty
     * load asks for the same number again.
     */
    private var page: Int = 1
    private var currency: String = ""
    /**
     * The latest launched load, kept so that a refresh can cancel it before restarting from page
     * 1.
     */
    private var loadJob: Job? = null
    private val flowAdapter: TrsFlowListAdapter by lazy { TrsFlowListAdapter(null) }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves the currency empty, and it is sent that way.
        currency = getIntentExtras().getString("currency", "")
        bindingView.listView.layoutManager = LinearLayoutManager(this)
        flowAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        flowAdapter.loadMoreModule.setOnLoadMoreListener(this)
        bindingView.listView.adapter = flowAdapter
        bindingView.refreshLayout.setOnRefreshListener {
            // Pull to refresh always starts again from page 1.
            loadJob?.cancel()
            page = 1
            initData()
        }
    }

    override fun initData() {
        // The request runs on IO, and the view updates below switch back to Main.
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params["page"] = page
            params["currency"] = currency
            val result = apiCall(this@TrsAssetFlowListActivity) {
                ApiClientFactory.getDefaultApiNoContext().getTrsAssetFlowList(params)
            }
            withContext(Dispatchers.Main) {
                // Any code other than 1 fails both refresh and load more and leaves page
                // unchanged.
                if (result.code == 1) {
                    loadPage(result)
                } else {
                    bindingView.refreshLayout.finishRefresh(false)
                    flowAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) {
                initData()
            }
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    override fun onLoadMore() {
        initData()
    }

    /**
     * Page 1 replaces the list and shows the empty text when it has no rows; later pages append,
     * and an empty page ends loading more. The page number moves on only after rows arrived.
     */
    private fun loadPage(result: HttpResult<PageListBean<AssetFlowBean>>) {
        // Null data or a null list counts as empty, so an empty page 1 shows the empty view.
        val list = result.data?.list.orEmpty()
        if (page == 1) {
            bindingView.refreshLayout.finishRefresh()
            flowAdapter.setList(list)
            bindingView.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        } else if (list.isNotEmpty()) {
            flowAdapter.addData(list)
        }
        // Example: page 1 returns 20 rows, so page becomes 2. Page 2 then returns none, so
        // loadMoreEnd runs and page stays 2.
        if (list.isNotEmpty()) {
            flowAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            flowAdapter.loadMoreModule.loadMoreEnd()
        }
    }
}
