/*
 * Shows menus as pages, where each page item is a list of MenuBean laid out as a grid. convert
 * gives each page a new grid layout manager and a new MenuRvAdapter over that page's list. It
 * turns a tap on an inner cell into one callback on the page adapter's listener. Column count and
 * inner cell layout are fixed when the adapter is built, through one of three constructors.
 */
package adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.MenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

class MenuPageAdapter : BaseQuickAdapter<MutableList<MenuBean>, BaseViewHolder> {
    private var listener: OnMenuItemChildClickListener? = null

    interface OnMenuItemChildClickListener {
        fun onChildClick(key: String?, type: Int?, url: String?)
    }

    /**
     * Only the three-argument constructor changes this, so the other two always give four-column
     * pages.
     */
    private var columnCount: Int = 4
    /**
     * Inner cell layout. The one-argument constructor uses F4, and the others store whatever the
     * caller passes.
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
        // Zero means no layout was given, so passing 0 as resLayout still falls back to F4.
        val tempLayoutResId  = if(layoutResId == 0) R.layout.F4 else layoutResId
        val adapter = MenuRvAdapter(tempLayoutResId, item)
        // position indexes the same list the inner adapter was built from, so item[position] is
        // the tapped cell's bean.
        adapter.setOnItemClickListener { adapter, view, position ->
            listener?.onChildClick(item[position].key, item[position].type, item[position].url)
        }
        innerRecyclerView.adapter = adapter

    }

    fun setOnMenuItemChildClickListener(onMenuItemChildClickListener: OnMenuItemChildClickListener) {
        listener = onMenuItemChildClickListener
    }
}
