/*
 * Shows a scrollable list of quotes under two sort headers and pages it in through OnCallback.
 * Tapping bottomLayout sorts by "gain" and tapping bodyLayout by "latestPrice". Each tap flips
 * that header between DESC and ASC, resets the other header's tag and icon, stores the choice in
 * field and order, and calls refreshSort. updateData replaces the rows for a fresh result, while
 * addData appends a later page and tells the load-more footer whether more may come; reaching the
 * footer calls loadMore. Tapping a row opens StockDetailsActivity when
 * CommonUtils.checkTradePermission returns false for its market.
 */
package views

import activity.StockDetailsActivity
import adapter.MarketDownListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import bean.PageListBean
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meldatro.R
import com.meldatro.databinding.LinearRecyclerBinding2
import utils.CommonUtils

class MemberStockView(mContext: Context) : LinearLayout(mContext, null, 0), View.OnClickListener,
        OnItemClickListener {
    /**
     * Receives loadMore and refreshSort; while it is null, taps still change the headers but no
     * request is passed on.
     */
    var onCallback: OnCallback? = null
    /**
     * field and order hold the current sort and start as gain, DESC, the same result as a first
     * tap on the gain header.
     */
    var field: String = "gain"
    var order: String = "DESC"
    private val mAdapter by lazy { MarketDownListAdapter(null) }
    lateinit var bindView: LinearRecyclerBinding2

    /**
     * Appends one further page. A null page, or a null or empty list, calls loadMoreEnd, which
     * marks the list as having no more pages; otherwise loadMoreComplete lets the footer fire
     * again for the next page.
     */
    fun addData(t: PageListBean<QuoteBean>?) {
        t?.let {
            if (t.list != null && t.list?.isNotEmpty() == true) {
                mAdapter.loadMoreModule.loadMoreComplete()
                mAdapter.addData(t.list!!)
            } else {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        } ?: mAdapter.loadMoreModule.loadMoreEnd()
    }

    override fun onClick(view: View) {
        when (view) {
            bindView.bottomLayout -> {
                // The tag on each header tracks its direction: "1" after a DESC sort, "0" after
                // ASC or after the other header was chosen. Any tag other than "1" gives DESC, so
                // switching column starts descending and a second tap on the same header gives
                // ASC.
                bindView.bodyLayout.tag = "0"
                bindView.iconImage.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                if (bindView.bottomLayout.tag == "1") {
                    field = "gain"
                    order = "ASC"
                    bindView.bottomLayout.tag = "0"
                    bindView.arrowImage.background =
                            CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                } else {
                    field = "gain"
                    order = "DESC"
                    bindView.bottomLayout.tag = "1"
                    bindView.arrowImage.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                }
                onCallback?.refreshSort()
            }
            bindView.bodyLayout -> {
                bindView.bottomLayout.tag = "0"
                bindView.arrowImage.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_default)
                if (bindView.bodyLayout.tag == "1") {
                    field = "latestPrice"
                    order = "ASC"
                    bindView.bodyLayout.tag = "0"
                    bindView.iconImage.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_asc)
                } else {
                    field = "latestPrice"
                    order = "DESC"
                    bindView.bodyLayout.tag = "1"
                    bindView.iconImage.background = CommonUtils.getDrawable2(context, R.drawable.ic_sort_desc)
                }
                onCallback?.refreshSort()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = mAdapter.getItem(position)
        // The details screen opens only when checkTradePermission returns false for the row's
        // market.
        if (!CommonUtils.checkTradePermission(context, data.market)) {
            val bundle = Bundle()
            bundle.putString("symbol", data.symbol)
            bundle.putString("market", data.market)
            // A quote without securityType is sent as "1".
            bundle.putString("securityType", data.securityType ?: "1")
            context.startActivity(
                    Intent(context, StockDetailsActivity::class.java).apply {
                        putExtras(bundle)
                    })
        }
    }

    init {
        // Inflates view_member_stock attached to this layout; the binding must exist before the
        // listeners below are set and before onClick compares views against it.
        bindView = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_member_stock, this, true)
        bindView.listView.layoutManager = LinearLayoutManager(mContext)
        bindView.listView.adapter = mAdapter
        bindView.bodyLayout.setOnClickListener(this)
        bindView.bottomLayout.setOnClickListener(this)
        mAdapter.setOnItemClickListener(this)
        mAdapter.loadMoreModule.loadMoreView = DefLoadMoreView()
        // Fires when the footer comes into view; the next page must come back through addData so
        // the footer is completed or ended.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            onCallback?.loadMore()
        }
    }

    /**
     * Replaces all rows, for a new query or sort. topLayout is shown only when the result holds no
     * rows, a null page included.
     */
    fun updateData(t: PageListBean<QuoteBean>?) {
        mAdapter.setList(t?.list)
        val size = t?.list?.size ?: 0
        if (size > 0) {
            bindView.topLayout.visibility = View.GONE
        } else {
            bindView.topLayout.visibility = View.VISIBLE
        }
    }

    interface OnCallback {
        fun loadMore()
        fun refreshSort()
    }

}
