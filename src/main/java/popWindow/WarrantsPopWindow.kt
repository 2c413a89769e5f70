/*
 * A popup anchored to the right edge lists filter types and their selectable args, and reports the
 * chosen args through the callback. Item clicks flip `isSelect` flags directly on the adapter's
 * beans. `setFilterList` restores flags from one of two sources, chosen by the switch box: the
 * filters cached in `UserCache` when it is checked, or the selections from this popup's last
 * confirm when it is not. The `R.id.P2` branch dismisses the popup, builds a per-type list of
 * selected args and passes it to the callback. It then saves the switch state, saves the filters
 * when the box is checked, and keeps the list as `selectedTypes`.
 */
package popWindow

import adapter.WarrantFilterTypeAdapter
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.UserCache
import bean.FilterBean
import bean.FilterTypeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldatro.R
import com.meldatro.databinding.CheckableListBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 侧滑筛选界面
 */
class WarrantsPopWindow(val mContext: Context, val callBack: WarrantsSelectCallback) : BasePopupWindow(mContext, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT), View.OnClickListener {

    private val bindViewLazy = lazy {
        DataBindingUtil.inflate<CheckableListBinding>(LayoutInflater.from(mContext), R.layout.w7, null, false)
    }
    private val adapterLazy = lazy {
        WarrantFilterTypeAdapter(null)
    }
    /**
     * Holds the result of the most recent confirm and is the restore source when the switch box is
     * unchecked; it starts empty, so an unchecked first call restores nothing.
     */
    private val selectedTypes = mutableListOf<FilterTypeBean>()

    private val bindView: CheckableListBinding
        get() = bindViewLazy.value

    private val filterAdapter: WarrantFilterTypeAdapter
        get() = adapterLazy.value


    init {
        setContentView(bindView.root)
        setOverlayMask(true)
        setPopupGravity(Gravity.END)

        bindView.countText.setOnClickListener(this)
        bindView.captionText.setOnClickListener(this)
        bindView.itemList.apply {
            disableItemAnimations(this)
            layoutManager = LinearLayoutManager(context)
            filterAdapter.addChildClickViewIds(R.id.C5)
            // A child click on an `R.id.C5` view in a row flips that row's selection.
            filterAdapter.setOnItemChildClickListener{adapter: BaseQuickAdapter<*, *>, view: View, position: Int -> toggleItemSelected(adapter,view,position)}
            adapter = filterAdapter
        }
    }

    private fun toggleItemSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // Flips `isSelect` on the row's bean in place and redraws only that row.
        filterAdapter.data[position].isSelect = !filterAdapter.data[position].isSelect
        filterAdapter.notifyItemChanged(position)
    }

    /**
     * Zero durations and no change animations make `notifyItemChanged` redraw a row without a
     * crossfade.
     */
    private fun disableItemAnimations(rv: RecyclerView) {
        rv.itemAnimator?.addDuration = 0
        rv.itemAnimator?.changeDuration = 0
        rv.itemAnimator?.moveDuration = 0
        rv.itemAnimator?.removeDuration = 0
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Returns the args of the first entry whose `type` equals `type`, or an empty list when `data`
     * is null, nothing matches or the match has null args; e.g. type "A" over [B, A(x, y)] gives
     * [x, y].
     */
    private fun getArgsForType(type: String?, data: List<FilterTypeBean>?): List<FilterBean> {
        val result = mutableListOf<FilterBean>()
        if (data != null) {
            for (i in data.indices) {
                if (type == data[i].type) {
                    result.addAll(data[i].args ?: mutableListOf())
                    return result
                }
            }
            return result
        } else {
            return result
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.p)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.v)
    }

    fun setFilterList(list: List<FilterTypeBean>) {
        bindView.selectBox.isChecked = UserCache.isWarrantFilterSwitch()
        // An empty adapter marks and installs the incoming list; otherwise the adapter's own beans
        // are re-marked and `list` is not used.
        if (filterAdapter.data.size == 0){
            for (i in list.indices){
                val collect = getArgsForType(list[i].type, (if (bindView.selectBox.isChecked) UserCache.getWarrantFilters() else selectedTypes))
                if (collect.isNotEmpty()){
                    list[i].args?.let {
                        for (j in it.indices){
                            for (k in collect.indices){
                                // Args are matched by id, and a match only sets the flag, so flags
                                // already true stay true.
                                if (collect[k].id == it[j].id){
                                    it[j].isSelect = true
                                }
                            }
                        }
                    }
                }
            }
            filterAdapter.setList(list)
        }else {
            val data = filterAdapter.data
            for (i in data.indices){
                val collect = getArgsForType(data[i].type, (if (bindView.selectBox.isChecked)UserCache.getWarrantFilters() else selectedTypes))
                // When the source has args for this type, matches are set and unmatched args keep
                // their current flags; when it has none, every arg of the type is cleared.
                if (collect.isNotEmpty()){
                    data[i].args?.let {
                        for (j in it.indices){
                            for (k in collect.indices){
                                if (collect[k].id == it[j].id){
                                    it[j].isSelect = true
                                }
                            }
                        }
                    }
                }else{
                    data[i].args?.let {
                        for (j in it.indices){
                            it[j].isSelect = false
                        }
                    }
                }
                // Every row is redrawn, whether or not its flags changed.
                filterAdapter.notifyItemChanged(i)
            }
        }
    }

    interface WarrantsSelectCallback {
        fun onSelected(args: List<FilterTypeBean>)
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Clears every arg flag; `isChanged` is reset per type, so only types that had a
            // selected arg are redrawn.
            R.id.Cf -> {
                var isChanged: Boolean
                filterAdapter.data.forEachIndexed { i, filter ->
                    isChanged = false
                    filter.args?.forEachIndexed { i2, arg ->
                        if (arg.isSelect) {
                            arg.isSelect = false
                            isChanged = true
                        }
                    }
                    if (isChanged) filterAdapter.notifyItemChanged(i)
                }
            }

            R.id.P2 -> {
                dismiss()
                val list = mutableListOf<FilterTypeBean>()
                for (i in filterAdapter.data.indices){
                    val args = mutableListOf<FilterBean>()
                    // Every type goes into the result, even with no selected args; `args` is
                    // filled after being added because `list` holds the same reference, and it
                    // holds the adapter's own beans.
                    list.add(FilterTypeBean(filterAdapter.data[i].type, filterAdapter.data[i].name, args))
                    filterAdapter.data[i].args?.let {
                        for (j in it.indices){
                            if (it[j].isSelect)
                                args.add(it[j])
                        }
                    }
                }
                callBack.onSelected(list)
                UserCache.saveWarrantFilterSwitch(bindView.selectBox.isChecked)
                // The cached filters are only overwritten when the box is checked, so unchecking
                // keeps the earlier cache.
                if (bindView.selectBox.isChecked){
                    UserCache.saveWarrantFilters(list)
                }
                // Replaced so the next unchecked `setFilterList` restores this confirm.
                selectedTypes.clear()
                selectedTypes.addAll(list)
            }
        }
    }
}
