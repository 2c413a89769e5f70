package fragment

import adapter.IPOAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.IpoCache
import app.QuoteCache
import base.BaseFragment
import bean.IPOBean
import bean.PageListBean
import bean.PageMapBean
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding2
import event.ThemeSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.CommonUtils
import utils.StockKeyBuilder
import views.DefLoadMoreView
import views.decoration.IPODecoration

class IpoListFragment : BaseFragment<RefreshListBinding2> {

    private var marketType: String = ""
    private val layoutRes: Int
    private var pageNum = 1

    private val decoration: IPODecoration by lazy {
        IPODecoration.Builder.init(mContext, IpoGroupListener(this))
            .setGroupHeight(CommonUtils.ptToPx(mContext, 78f))
            .build()
    }

    private val adapter: IPOAdapter by lazy {
        IPOAdapter().apply {
            loadMoreModule.loadMoreView = DefLoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                loadNextPage()
            }
            setListener(IpoItemListener(this, this@IpoListFragment))
        }
    }

    private val items = ArrayList<IPOBean>()

    @JvmOverloads
    constructor(layoutRes: Int = R.layout.B2) : super() {
        this.layoutRes = layoutRes
    }

    private fun submitIpo(bean: IPOBean) {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val submitResult = withContext(
                Dispatchers.IO,
                TradeApiCall(mContext, false, null, this@IpoListFragment)
            )

            withContext(
                Dispatchers.Main,
                IpoResultHandler(this@IpoListFragment, submitResult, bean, null)
            )
        }
    }

    private suspend fun loadInstrumentDataInternal(list: List<IPOBean>) {

        // An empty list sends no quote request.
        if (list.isEmpty()) {
            return
        }

        val params = JSONObject()
        params.put(
            "instruments",
            StockKeyBuilder.instance.buildInstrumentList(list as List<IPOBean?>?)
        )
        params.put("format", 1)

        val quoteResult = withContext(
            Dispatchers.IO,
            QuoteRequestCoroutine(mContext, null, this@IpoListFragment, params)
        )

        if (quoteResult.code == 1) {

            (quoteResult.data as PageMapBean<*>?)?.let {

                (it.list as Map<String, Any>?)?.let {

                    // The cache is filled before the Main-thread notify step runs for these items.
                    QuoteCache.putAll(it)

                    withContext(
                        Dispatchers.Main,
                        NotifyItemsChangedAction(list, this@IpoListFragment, null)
                    )

                }

            }

        }

    }

    /**
     * Types 1 to 3 match the ones set in initData; any other type gets an empty label.
     */
    private fun typeLabel(type: Int): String {
        return when (type) {
            1 -> CommonUtils.getString(mContext, R.string.Zj)
            2 -> CommonUtils.getString(mContext, R.string.N4)
            3 -> CommonUtils.getString(mContext, R.string.ov)
            else -> ""
        }
    }

    private fun onRefresh(refresh: RefreshLayout) {
        pageNum = 1
        initData()
    }

    private fun loadNextPage() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(
                Dispatchers.IO,
                FetchIpoPageCoroutine(mContext, null, this@IpoListFragment)
            )

            // On failure the page is not appended and no quotes are requested.
            if (result.code != 1) {
                withContext(
                    Dispatchers.Main,
                    ShowLoadMoreFailure(this@IpoListFragment, null)
                )
                return@launch
            }

            (result.data as PageListBean?)?.let {
                (it.list as List<IPOBean>?)?.let {

                    // Quotes are loaded before the page is appended.
                    loadInstrumentDataInternal(it)

                }

            }

            withContext(
                Dispatchers.Main,
                AppendPageData(result, this@IpoListFragment, null)
            )
        }

        // This runs right after launch, before the page result arrives.
        adapter.loadMoreModule.loadMoreEnd()
    }

    private fun refreshDecorations() {
        // Skipped until the view is initiated, because bindView's recyclerView is used.
        if (isViewInitiated) {
            // The cache is cleared first so the invalidation redraws the group headers instead of
            // reusing cached ones.
            decoration.clearCache()
            bindView.recyclerView.invalidateItemDecorations()
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {

        lifecycleScope.launch(Dispatchers.IO) {

            // The three sections are requested one after another and merged into one list, typed 1 to 3
            val submittedResult = withContext(
                Dispatchers.IO,
                PageListCall(mContext, null, this@IpoListFragment)
            )
            val applyingResult = withContext(
                Dispatchers.IO,
                FetchPageListCoroutine(
                    mContext,
                    null,
                    this@IpoListFragment
                )
            )
            val upcomingResult = withContext(
                Dispatchers.IO,
                FetchPageCoroutine(
                    mContext,
                    null,
                    this@IpoListFragment
                )
            )

            // The old items are cleared only after all three requests have returned, so the list
            // keeps its previous content while they run.
            items.clear()

            if (submittedResult.code == 1) {
                (submittedResult.data as PageListBean?)?.let {
                    (it.list as List<IPOBean>?)?.let {
                        for (index in it.indices) {
                            val item = it[index]
                            item.type = 1
                            // Only the first submitted item gets showTop, and submitted items
                            // never get showBottom.
                            item.showTop = index == 0
                            items.add(item)
                        }
                    }
                }
            }

            if (applyingResult.code == 1) {
                (applyingResult.data as PageListBean?)?.let {
                    (it.list as List<IPOBean>?)?.let {

                        // This guard is required because first() and last() throw on an empty
                        // list.
                        if (it.size > 0) {
                            it.first().showTop = (true)
                            it.last().showBottom = (true)

                            for (index in it.indices) {
                                val item = it[index]
                                item.type = 2
                                items.add(item)
                            }
                        }

                    }
                }
            }

            if (upcomingResult.code == 1) {
                (upcomingResult.data as PageListBean?)?.let {
                    (it.list as List<IPOBean>?)?.let {

                        // Quotes for the upcoming section are requested before its items are
                        // merged in.
                        loadInstrumentDataInternal(it)

                        if (it.size > 0) {
                            // pageNum goes up only when the upcoming section is non-empty. After a
                            // refresh resets it to 1, one non-empty load leaves it at 2.
                            pageNum++
                            it.first().showTop = (true)
                            it.last().showBottom = (true)

                            for (index in it.indices) {
                                val item = it[index]
                                item.type = 3
                                items.add(item)
                            }
                        }

                    }
                }
            }

            // The cache gets the merged list of all three types, not just one section.
            IpoCache.updateFromList(items)

            withContext(
                Dispatchers.Main,
                RefreshListAction(this@IpoListFragment, null)
            )

        }

    }

    override fun initView() {
        // A missing "marketType" argument falls back to an empty string.
        marketType = argumentBundle.getString("marketType") ?: ""

        bindView.recyclerView.layoutManager = LinearLayoutManager(mContext)
        bindView.recyclerView.addItemDecoration(decoration)
        bindView.recyclerView.adapter = adapter

        bindView.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
    }

    override fun network(status: Int) {
    }

    @Subscribe
    fun themeSuccess(success: ThemeSuccess?) {
        if (success != null) {
            val activity = getActivity()
            // With no activity attached, the refresh is skipped; otherwise it runs on the UI
            // thread.
            activity?.runOnUiThread {
                refreshDecorations()
            }
        }
    }

}
