/*
 * Supplies the load-more footer for a com.chad.library adapter. getRootView inflates one
 * def_load_more layout, and each getter returns a child of it by id. For the end state,
 * getLoadEndView shows either a tip text or the usual end row. The choice depends on the flags
 * given at construction and on currentCount, which callers set from outside.
 */
package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class DefLoadMoreView : BaseLoadMoreView {
    /**
     * Nothing in this class changes this value, so callers must update it before the end view is
     * requested; getLoadEndView compares it with 20.
     */
    var currentCount = 0
    private var isShowMax20 = false
    /**
     * May be null; it is passed unchanged to CommonUtils.hasBalance and getHkexTip.
     */
    private var market: String? = null

    constructor() {}

    constructor(isShowMax20: Boolean) {
        this.isShowMax20 = isShowMax20
    }

    constructor(isShowMax20: Boolean,market: String?) {
        this.isShowMax20 = isShowMax20
        this.market = market
    }

    override fun getRootView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.def_load_more, parent, false)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_complete)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        val view = holder.getView<TextView>(R.id.tv_load_end_tip)
        val textView: View = view
        val llEnd = holder.getView<View>(R.id.ll_load_end)
        //只显示20条数据
        if (isShowMax20 && !CommonUtils.hasBalance(market) && currentCount >= 20) {
            view.text = CommonUtils.getHkexTip(textView.context,market)
            textView.visibility = View.VISIBLE
            // The two end views are toggled in opposite ways in both branches, so exactly one is
            // visible.
            llEnd.visibility = View.GONE
            return textView
        } else {
            textView.visibility = View.GONE
            llEnd.visibility = View.VISIBLE
            return llEnd
        }
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_fail)
    }

}
