/*
 * Shows filter groups, each with a label, an expand arrow and a three-column grid of options
 * backed by a WarrantFilterAdapter. A group's isSelect flag means it is expanded: groups with more
 * than six options show all of them when expanded, otherwise only the first six. Tapping an option
 * flips its isSelect in the group's args list and refreshes just that cell through the R.id.kc
 * payload. An R.id.C5 payload rebuilds only the arrow and the grid, leaving the label alone.
 */
package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import bean.FilterTypeBean
import cn.hutool.core.collection.CollUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import views.FakeBoldTextView

class WarrantFilterTypeAdapter(data: MutableList<FilterTypeBean>?) : BaseQuickAdapter<FilterTypeBean, BaseViewHolder>(R.layout.c6, data) {

    /**
     * Index i is a position in the child adapter. It matches args because the grid always shows
     * either the whole list or its first six entries in order.
     */
    private fun toggleChildSelection(item: FilterTypeBean, childAdapter: WarrantFilterAdapter, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        item.args?.let {
            it[i].isSelect = !it[i].isSelect
            childAdapter.notifyItemChanged(i, R.id.kc)
        }
    }

    /**
     * Does the same work as toggleChildSelection, for grids built by the payload bind.
     */
    private fun toggleChildSelectionFromPayload(item: FilterTypeBean, childAdapter: WarrantFilterAdapter, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        item.args?.let {
            it[i].isSelect = !it[i].isSelect
            childAdapter.notifyItemChanged(i, R.id.kc)
        }
    }

    // Disables all item animations so toggling a child does not flicker
    private fun setupRecyclerView(rv: RecyclerView) {
        rv.setHasFixedSize(true)
        rv.setItemViewCacheSize(6)
        rv.itemAnimator?.addDuration = 0
        rv.itemAnimator?.changeDuration = 0
        rv.itemAnimator?.moveDuration = 0
        rv.itemAnimator?.removeDuration = 0
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun convert(holder: BaseViewHolder, item: FilterTypeBean) {
        val tvLabel: TextView = holder.getView<FakeBoldTextView>(R.id.kc)
        val imgUpDown = holder.getView<ImageView>(R.id.B5)
        val childRecyclerView = holder.getView<RecyclerView>(R.id.k2)
        tvLabel.text = item.name

        setupRecyclerView(childRecyclerView)
        // A new layout manager and a new child adapter are made on every bind, so the grid is
        // always rebuilt from the current item.args.
        childRecyclerView.layoutManager = GridLayoutManager(context, 3)
        val childAdapter = WarrantFilterAdapter(null)
        // The listener captures this bind's item and childAdapter, so a tap changes the bean that
        // is shown now.
        childAdapter.setOnItemClickListener { adapter, view, i -> toggleChildSelection(item, childAdapter, adapter, view, i) }
        childRecyclerView.adapter = childAdapter

        // Long option lists are collapsed to their first entries unless the group is expanded
        item.args?.let {
            // Example: with 9 options, a collapsed group shows indices 0–5 with the arrow at 0°,
            // and an expanded group shows all 9 with the arrow turned 180°. With 6 or fewer
            // options, all are shown and the arrow is hidden.
            if (it.size > 6) {
                imgUpDown.visibility = View.VISIBLE
                if (item.isSelect) {
                    imgUpDown.rotation = 180f
                    childAdapter.setList(item.args)
                } else {
                    imgUpDown.rotation = 0f
                    childAdapter.setList(CollUtil.sub(it, 0, 6))
                }
            } else {
                imgUpDown.visibility = View.GONE
                childAdapter.setList(item.args)
            }
        } ?: run {
            imgUpDown.visibility = View.GONE
            childAdapter.setList(item.args)
        }
    }

    override fun convert(holder: BaseViewHolder, item: FilterTypeBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                when (payload) {
                    // This branch repeats the grid and arrow part of the full bind, so a change in
                    // isSelect shows without rebinding the label.
                    R.id.C5 -> {
                        val imgUpDown = holder.getView<ImageView>(R.id.B5)
                        val childRecyclerView = holder.getView<RecyclerView>(R.id.k2)

                        setupRecyclerView(childRecyclerView)
                        childRecyclerView.layoutManager = GridLayoutManager(context, 3)
                        val childAdapter = WarrantFilterAdapter(null)
                        childAdapter.setOnItemClickListener { adapter, view, i -> toggleChildSelectionFromPayload(item, childAdapter, adapter, view, i) }
                        childRecyclerView.adapter = childAdapter

                        item.args?.let {
                            if (it.size > 6) {
                                imgUpDown.visibility = View.VISIBLE
                                if (item.isSelect) {
                                    imgUpDown.rotation = 180f
                                    childAdapter.setList(item.args)
                                } else {
                                    imgUpDown.rotation = 0f
                                    childAdapter.setList(CollUtil.sub(it, 0, 6))
                                }
                            } else {
                                imgUpDown.visibility = View.GONE
                                childAdapter.setList(item.args)
                            }
                        } ?: run {
                            imgUpDown.visibility = View.GONE
                            childAdapter.setList(item.args)
                        }
                    }
                }
            }
        }
    }
}
