/*
 * Shows a list of plates with their quotes and lets the user sort it by gain. initData fetches the
 * first 200 plates through ConceptPlateApiCall, then loadPlateQuotes requests quotes for those
 * plate codes and attaches each match to its PlateBean before the list reaches plateAdapter. The
 * footer tag holds the sort state that onClick and compare share: onClick changes it and then
 * sorts, and compare reads it on every comparison. Clicking a row whose quote has a lead-up entry
 * opens PlateDetailActivity, and pull-to-refresh reruns initData.
 */
package activity

import adapter.PlateNameAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import base.BaseActivity
import bean.HttpResult
import bean.PageListBean
import bean.PlateBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding12
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.CommonUtils
import utils.StockKeyBuilder
import views.DefLoadMoreView

class ConceptPlateActivity(
    private val layoutRes: Int = R.layout.v
) : BaseActivity<RefreshListBinding12>(),
    View.OnClickListener,
    OnItemClickListener,
    Comparator<PlateBean> {

    internal val plateAdapter by lazy { PlateNameAdapter(null) }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Written on every footer click; UpdateListAdapter reads them to keep a reload sorted, while
     * compare reads the footer tag.
     */
    internal var sortField: String = ""
    internal var sortOrder: String = ""

    /**
     * Only page 1 with 200 rows is requested, so plates beyond the first 200 never appear. A list
     * result whose code is not 1 marks load-more as failed and skips the quote step.
     */
    override fun initData() {
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject().apply {
                put("page", 1)
                put("pageSize", 200)
            }

            val result = withContext(Dispatchers.Default) {
                ConceptPlateApiCall.loadPlates(this@ConceptPlateActivity, this@ConceptPlateActivity, params)
            }

            if (result.code != 1) {
                withContext(Dispatchers.Main) {
                    Refresh()
                }
                return@launch
            }

            // plates is the same list held in result, and loadPlateQuotes changes its PlateBean
            // items in place, so the later UpdateListAdapter call also shows the attached quotes.
            result.data?.list?.let { plates ->
                loadPlateQuotes(plates)
            }

            withContext(Dispatchers.Main) {
                UpdateListAdapter(this@ConceptPlateActivity, result)
            }
        }
    }

    /**
     * Sends one batch request for all plate codes and matches each returned quote to its plate by
     * key. If that request fails or returns no list, nothing changes and each plate keeps whatever
     * plateQuote it already had.
     */
    private suspend fun loadPlateQuotes(plates: List<PlateBean>) {
        val plateRequest = JSONObject().apply {
            put("securityType", 1)
            put("plateType", 2)
            put("preferIds", StockKeyBuilder.joinPlateCodes(plates))
            put("markets", StockKeyBuilder.joinAllowMarkets(
                AppConfig.getMarketData()?.market?.allowMarketTypeList
            ))
            put("format", 0)
        }

        val plateResult = withContext(Dispatchers.Default) {
            FetchPlateList(this@ConceptPlateActivity, this@ConceptPlateActivity, plateRequest)
        }

        if (plateResult.code == 1) {
            val quotes = plateResult.data?.list
            if (quotes != null) {
                // Maps each quote key to its index, and a later duplicate key overwrites the
                // earlier one. For example, quotes with keys "A", "B", "A" give {"A"→2, "B"→1}.
                val quoteMap = quotes.withIndex().associateBy(
                    keySelector = { (_, value) ->
                        value.key
                    },
                    valueTransform = { (index, _) ->
                        index
                    }
                )
                for (plate in plates) {
                    // A plate without a code is skipped and keeps its previous plateQuote, while a
                    // code with no matching quote sets plateQuote to null.
                    val code = plate.code ?: continue
                    plate.plateQuote = quoteMap[code]?.let { quotes[it] }
                }
                withContext(Dispatchers.Main) {
                    plateAdapter.setList(plates)
                }
            }
        }
    }

    /**
     * A missing list ends load-more and clears the adapter, so no earlier rows stay on screen.
     */
    private fun UpdateListAdapter(result: HttpResult<PageListBean<PlateBean>>) {
        val plateList = result.data?.list
        if (plateList == null) {
            plateAdapter.loadMoreModule.loadMoreComplete()
            plateAdapter.setList(emptyList())
            return
        }

        plateAdapter.setList(plateList)
    }

    private fun Refresh() {
        plateAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * A missing quote or gain compares as 0.0. A tag other than "1" or "2" still sorts by gain
     * ascending, because both branches below compute the same value. Example: with tag "1", gains
     * 1.5 and -0.3 give 1.5.compareTo(-0.3) = 1, negated to -1, so 1.5 sorts first.
     */
    override fun compare(o1: PlateBean?, o2: PlateBean?): Int {
        // the footer tag holds the sort state: "1" descending, "2" ascending, otherwise unsorted
        val direction: String
        val field: String
        when (bindingView.footer.tag) {
            "1" -> {
                direction = "DESC"
                field = "gain"
            }
            "2" -> {
                direction = "ASC"
                field = "gain"
            }
            else -> {
                field = ""
                direction = ""
            }
        }
        val result = when (field) {
            "gain" -> {
                val left = o1?.plateQuote?.gain ?: 0.0
                val right = o2?.plateQuote?.gain ?: 0.0
                left.compareTo(right)
            }
            else -> {
                val left = o1?.plateQuote?.gain ?: 0.0
                val right = o2?.plateQuote?.gain ?: 0.0
                left.compareTo(right)
            }
        }
        return if (direction == "DESC") -result else result
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        plateAdapter.setOnItemClickListener(this)
        plateAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        bindingView.recyclerView.adapter = plateAdapter
        bindingView.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
        bindingView.footer.setOnClickListener(this)
        bindingView.toolbar.rightIcon.setOnClickListener { view: View ->
            onSearchClick(view)
        }
    }

    override fun network(status: Int) {
        if (status == 1) {
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    /**
     * Each footer click moves the tag from "0" to "1" (gain descending), from "1" to "2" (gain
     * ascending), and from any other value, including an unset one, back to "0" with a fresh
     * server load. The tag is written before CollUtil.sort runs because compare reads it during
     * the sort.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iq) {
            when (bindingView.footer.tag) {
                "0" -> {
                    bindingView.footer.tag = "1"
                    sortField = "gain"
                    sortOrder = "DESC"
                    bindingView.backImage.background = CommonUtils.getDrawable2(this, R.drawable.Ae)
                    plateAdapter.setList(cn.hutool.core.collection.CollUtil.sort(plateAdapter.data, this))
                }
                "1" -> {
                    bindingView.footer.tag = "2"
                    sortField = "gain"
                    sortOrder = "ASC"
                    bindingView.backImage.background = CommonUtils.getDrawable2(this, R.drawable.Jd)
                    plateAdapter.setList(cn.hutool.core.collection.CollUtil.sort(plateAdapter.data, this))
                }
                else -> {
                    bindingView.footer.tag = "0"
                    sortField = ""
                    sortOrder = ""
                    bindingView.backImage.background = CommonUtils.getDrawable2(this, R.drawable.bc)
                    initData()
                }
            }
        }
    }

    /**
     * Rows whose quote has no leadUp do nothing on click, and a true result from
     * checkTradePermission for the lead-up market also stops navigation. The name falls back to
     * "--" and securityType to "1".
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = plateAdapter.getItem(position)
        val leadUp = item.plateQuote?.leadUp ?: return

        if (CommonUtils.checkTradePermission(this, leadUp.market)) {
            return
        }

        val bundle = Bundle().apply {
            putString("name", item.plateQuote?.name ?: "--")
            putString("code", item.code)
            putString("market", leadUp.market)
            putString("securityType", leadUp.securityType ?: "1")
            putInt("plateType", 2)
            putBoolean("isPreferred", true)
        }
        baseStartActivity(PlateDetailActivity::class.java, bundle, false)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    private fun onSearchClick(view: View) {
        baseStartActivity(SearchActivity::class.java, false)
    }

}
