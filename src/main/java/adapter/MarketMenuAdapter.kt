/*
 * Lays out menus as pages: each outer item is a list of MenuBean shown in a nested grid through
 * MenuRvAdapter, columnCount cells wide, using layoutRes for each cell. Clicks on inner cells are
 * forwarded to one OnMenuItemClickListener with the bean's key, type and url.
 */
package adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.MenuBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

class MarketMenuAdapter : BaseQuickAdapter<List<MenuBean>, BaseViewHolder> {
    private val layoutRes: Int
    /**
     * Defaults to 4; only the three-argument constructor changes it.
     */
    private var columnCount = 4
    private var clickListener: OnMenuItemClickListener? = null

    constructor(data: MutableList<List<MenuBean>>?) : super(R.layout.Z5, data){
        layoutRes = R.layout.F4
    }

    constructor(data: MutableList<List<MenuBean>>?, resLayout: Int) : super(R.layout.Z5, data){
        layoutRes = resLayout
    }

    constructor(data: MutableList<List<MenuBean>>?, resLayout: Int, columnCount: Int) : super(R.layout.Z5, data){
        this.columnCount = columnCount
        layoutRes = resLayout
    }

    override fun convert(holder: BaseViewHolder, item: List<MenuBean>) {
        val rv = holder.getView<RecyclerView>(R.id.ob)
        rv.layoutManager = GridLayoutManager(context, columnCount)
        // A layout id of 0 falls back to F4. A new layout manager and inner adapter are built on
        // each bind.
        val adapter = MenuRvAdapter(if (layoutRes == 0) R.layout.F4 else layoutRes, item.toMutableList())
        adapter.setOnItemClickListener{ _, _, position ->
            item[position].let {
                // The listener is read at click time, so one set after binding still applies;
                // while it is null, clicks are dropped.
                clickListener?.onMenuItemClick(it.key, it.type, it.url)
            }
        }
        rv.adapter = adapter
    }

    fun setOnMenuItemClickListener(onMenuItemChildClickListener: OnMenuItemClickListener) {
        clickListener = onMenuItemChildClickListener
    }

    interface OnMenuItemClickListener {
        fun onMenuItemClick(key: String?, type: Int?, url: String?)
    }
}
