/*
 * Builds a paged grid menu exactly as MenuPageAdapter does: each page item is a list of MenuBean,
 * rendered by a fresh MenuRvAdapter in a grid. Inner cell taps are turned into one callback on
 * this adapter's own listener type. Column count and cell layout come from the constructor used.
 */
package adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.MenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

class MenuPageAdapter2 : BaseQuickAdapter<MutableList<MenuBean>, BaseViewHolder> {
    private var listener: OnMenuItemChildClickListener? = null

    interface OnMenuItemChildClickListener {
        fun onChildClick(key: String?, type: Int?, url: String?)
    }

    /**
     * Stays 4 unless the three-argument constructor sets it.
     */
    private var columnCount: Int = 4
    /**
     * Set once by each constructor; F4 is the default when no layout is passed.
     */
    private val layoutResId: Int

    constructor(data: MutableList<MutableList<MenuBean>>?) : super(R.layout.Z5, data) {
        layoutResId = R.layout.F4
    }

    constructor (data: MutableList<MutableList<MenuBean>>?, resLayout: Int) : super(
        R.layout.Z5,
        data
    ) {
        layoutResId = resLayout
    }

    constructor (data: MutableList<MutableList<MenuBean>>?, resLayout: Int, columnCount: Int) : super(
        R.layout.Z5,
        data
    ) {
        this.columnCount = columnCount
        layoutResId = resLayout
    }

    override fun convert(holder: BaseViewHolder, item: MutableList<MenuBean>) {
        val innerRecyclerView = holder.getView<RecyclerView>(R.id.ob)
        innerRecyclerView.layoutManager = GridLayoutManager(context, columnCount)
        // A stored 0 falls back to F4, so callers may pass 0 to mean the default cell.
        val tempLayoutResId  = if(layoutResId == 0) R.layout.F4 else layoutResId
        val adapter = MenuRvAdapter(tempLayoutResId, item)
        // The tapped position is looked up in the page's own list to read key, type and url.
        adapter.setOnItemClickListener { adapter, view, position ->
            listener?.onChildClick(item[position].key, item[position].type, item[position].url)
        }
        innerRecyclerView.adapter = adapter

    }

    fun setOnMenuItemChildClickListener(onMenuItemChildClickListener: OnMenuItemChildClickListener) {
        listener = onMenuItemChildClickListener
    }
}
