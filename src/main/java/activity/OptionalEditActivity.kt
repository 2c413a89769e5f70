/*
 * Lets the user edit a watch list held in UserCache: reorder items by long-press drag, pin or
 * unpin them, select items to delete and open alert setup per item. Data goes from
 * UserCache.getOptionList through sortOptionals into the adapter. sortOptionals sorts with this
 * class's comparator, then puts pinned items first, followed by market groups. Later edits change
 * adapter.data in place. initView must read marketType and id from the intent before initData
 * runs, because both the grouping and the initial selection depend on them. Deletes and the final
 * order are sent by request objects launched on the IO dispatcher after a progress dialog is
 * shown.
 */
package activity

import adapter.OptionalEditAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.UserCache
import app.MarketStatusCache
import base.BaseActivity
import bean.OptionalsBean
import cn.hutool.core.collection.CollUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.meldatro.R
import com.meldatro.databinding.ListPageBinding2
import event.MineWarningListFragmentEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import popWindow.DefPopWindow
import utils.CommonUtils
import views.AllDialog
import java.util.Comparator

/**
 * The activity is its own comparator, click listener, child-click listener and dialog listener, so
 * the sorting and click handling below all share the adapter's data list.
 */
class OptionalEditActivity(private val layoutRes: Int = R.layout.B) : BaseActivity<ListPageBinding2>(), Comparator<OptionalsBean>, View.OnClickListener, OnItemChildClickListener, AllDialog.ViewClickListener {
    /**
     * Starts empty; initData and the pin and drag handlers fill or replace its list through
     * setList.
     */
    internal val adapter: OptionalEditAdapter by lazy { OptionalEditAdapter(null) }
    /**
     * Id passed in the intent; the matching item starts out selected in initData.
     */
    private var optionalId = ""
    /**
     * When not blank, sortOptionals keeps only items whose market code equals this value.
     */
    private var marketType: String=""
    /**
     * Built on first use and shown only from onClick when at least one item is selected.
     */
    private val popWindow by lazy {
        DefPopWindow(this).apply {
            setText(CommonUtils.getString(this@OptionalEditActivity, com.meldatro.R.string.yg), R.id.Yj)
            getContentView().findViewById<View>(R.id.t1).setOnClickListener {
                dismiss()
            }
            getContentView().findViewById<View>(R.id.P2).setOnClickListener {
                dismiss()
                //删除
                val newOptions = adapter.data
                // Joins the ids of selected items with commas, so ids 12 and 15 become "12,15".
                val stringBuilder = StringBuilder()
                for (i in newOptions.indices) {
                    if (newOptions[i].isSelect) {
                        if (stringBuilder.isBlank()) {
                            stringBuilder.append(newOptions[i].id)
                        } else {
                            stringBuilder.append("," + newOptions[i].id)
                        }
                    }
                }
                // Only sends a delete request if something was selected; otherwise it just logs a
                // message.
                if (!stringBuilder.isBlank()) {
                    val ids = stringBuilder.toString()
                    removeOptionals(ids);
                } else {
                    CommonUtils.logDebug(CommonUtils.getString(this@OptionalEditActivity, com.meldatro.R.string.gj))
                }
            }
        }
    }
    // 拖拽开始时的位置
    private var dragFromPosition = -1

    override fun initData() {
        val options = UserCache.getOptionList()
        // Preselects the item passed in the intent and enables the action view at full alpha; with
        // no match, the view is dimmed to 0.3 and disabled.
        options.find { it.id == optionalId }?.let {
            it.isSelect = true
            bindingView.titleView.apply {
                alpha = 1f
                isEnabled = true
            }
        } ?: run {
            bindingView.titleView.apply {
                alpha = 0.3f
                isEnabled = false
            }
        }
        // Pushes the list through sortOptionals so pinned items and market groups are ordered
        // before display.
        adapter.setList(sortOptionals(options))
    }
    private fun removeOptionals(ids: String) {
        // The dialog is shown here; the launched request is handed this activity and so can
        // respond to it.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            OptionalEditRequest(ids, this@OptionalEditActivity)()
        }
    }

    /**
     * 排序进行分组
     */
    private fun sortOptionals(optionList: List<OptionalsBean>?): MutableList<OptionalsBean> {
        // A null list becomes empty. The comparator puts unpinned items (putSort 0) before pinned
        // ones, so both branches below must move pinned items to the front themselves.
        val sortedList: List<OptionalsBean> = CollUtil.sort(optionList ?: arrayListOf(), this@OptionalEditActivity)
        val tempList = mutableListOf<OptionalsBean>()
        // Single-market mode: items of other markets are dropped. Pinned items are inserted at
        // topIndex, so they stay in sorted order ahead of the unpinned items.
        if(marketType.isNotBlank()){
            // 置顶数据按原有顺序排在前面
            var topIndex = 0
            sortedList.forEach {
                if(CommonUtils.getMarketCode(it.market)==marketType){
                    if(it.putSort>0){
                        tempList.add(topIndex,it)
                        topIndex++
                    }else{
                        tempList.add(it)
                    }
                }
            }
        }else{
            // A missing market status counts as 0.
            val hkStatus = MarketStatusCache.getStatus("HK")?.status ?: 0
            val usStatus = MarketStatusCache.getStatus("US")?.status ?: 0

            var hkList: MutableList<OptionalsBean>? = null
            var cnList: MutableList<OptionalsBean>? = null
            var usList: MutableList<OptionalsBean>? = null

            for (item in sortedList) {
                // Pinned items go straight into the result in sorted order, ahead of every market
                // group appended afterwards.
                if (item.putSort > 0) {
                    tempList.add(item)
                    continue
                }
                // Only US, HKEX, SSE and SZSE are grouped; an unpinned item with any other market
                // value is left out of the result.
                when (item.market) {
                    "US" -> if (usList == null) {
                        usList = mutableListOf()
                        usList.add(item)
                    } else usList.add(item)
                    "HKEX" -> if (hkList == null) {
                        hkList = mutableListOf()
                        hkList.add(item)
                    } else hkList.add(item)
                    "SSE", "SZSE" -> if (cnList == null) {
                        cnList = mutableListOf()
                        cnList.add(item)
                    } else cnList.add(item)
                }
            }
            // Example: US status 0 and HK status 1 gives HK, then Shanghai/Shenzhen, then US. US
            // status 2, or HK status 0 or 4 without US status 4, gives the reverse group order.
            if (usStatus != 2 && (usStatus == 4 || hkStatus != 0 && hkStatus != 4)) {
                hkList?.let { tempList.addAll(it) } //港股
                cnList?.let { tempList.addAll(it) } //沪/深市
                usList?.let { tempList.addAll(it) } //美股列表
            } else {
                usList?.let { tempList.addAll(it) } //美股列表
                cnList?.let { tempList.addAll(it) } //沪/深市
                hkList?.let { tempList.addAll(it) } //港股
            }
        }
        return tempList
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {

        marketType = intentExtras.getString("marketType","")
        optionalId = intentExtras.getString("id","")
        // The right title button finishes editing and submits the order.
        bindingView.bar.rightTitle.setOnClickListener {
            onEditDone(it)
        }
        bindingView.selectAllBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllChanged(buttonView,isChecked)
        }
        bindingView.titleView.setOnClickListener(this)
        // Child clicks are enabled only for the three views handled in onItemChildClick.
        val liner = LinearLayoutManager(this)
        bindingView.listView.layoutManager = liner
        adapter.addChildClickViewIds(R.id.mk,R.id.Jc,R.id.kh)
        adapter.draggableModule.apply {
            //打开拖拽
            isDragEnabled = true
            //设置拖拽只能通过长按拖拽
            isDragOnLongPressEnabled = true
        }
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // Remembers the start index so onItemDragEnd can tell an upward drop from a
                // downward one.
                dragFromPosition = pos
            }
            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
            }
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, to: Int) {
                val dataList = adapter.data
                // Drops onto the same index, or with an unknown start, change nothing.
                if (dragFromPosition > -1 && to > -1 && dragFromPosition != to) {
                    // Moving up: an unpinned item dropped just above a pinned one becomes pinned,
                    // with putSort 1.
                    if (dragFromPosition > to) {
                        //原来在下面的拖上去放到置顶分类
                        if (dataList[to].putSort == 0 && dataList[to + 1].putSort > 0){
                            dataList[to].putSort = 1
                            adapter.notifyItemChanged(to,R.id.mk)
                        }
                    } else if (dataList[to].putSort > 0 && dataList[to - 1].putSort == 0) {
                        //原来在上面的拖下来移出置顶分类
                        dataList[to].putSort = 0
                        adapter.notifyItemChanged(to,R.id.mk)
                    }
                    CommonUtils.apply {
                        //操作的是非置顶的数据
                        if (dataList.size>1 && dataList[to].putSort == 0) {
                            val marketType = getMarketCode(dataList[to].market)
                            //拖拽开始和结束在市场中间分类，提取上一个和下一个都是不同市场，
                            val onlyMoved = (to in 1 until  dataList.lastIndex).let {
                                if (it) {
                                    getMarketCode(dataList[to - 1].market) != marketType
                                            && getMarketCode(dataList[to + 1].market) != marketType
                                } else {
                                    if (to == 0) {
                                        getMarketCode(dataList[1].market) != marketType
                                    } else {
                                        getMarketCode(dataList[dataList.lastIndex - 1].market) != marketType
                                    }
                                }
                            }
                            //判断拖拽移动和实际排序的数据是不是一致的
                            if (onlyMoved){
                                // Upward drop puts the item at the head of its market. Example:
                                // same-market sorts 5, 6, 7 become 5 for the dragged item and 6,
                                // 7, 8 for the others.
                                if (dragFromPosition > to) {
                                    //处理非置顶可排序的数据
                                    var sort = -1
                                    dataList.indices.forEach {
                                        dataList[it].apply {
                                            if (it != to && getMarketCode(market) == marketType) {
                                                if (sort == -1) {
                                                    sort = this.sort
                                                    dataList[to].sort = sort
                                                }
                                                sort += 1
                                                dataList[it].sort = sort
                                            }
                                        }
                                    }
                                } else {
                                    // Downward drop puts the item at the tail. Example: the others
                                    // get 6, 7, 8 and the dragged item gets 9.
                                    var sort = -1
                                    dataList.indices.forEach {
                                        dataList[it].apply {
                                            if (it != to && getMarketCode(market) == marketType) {
                                                if (sort == -1) {
                                                    sort = this.sort
                                                }
                                                sort += 1
                                                dataList[it].sort = sort
                                            }
                                        }
                                    }
                                    dataList[to].sort = sort + 1
                                }
                                // The 300 ms delay lets the drag animation settle before the list
                                // is re-sorted and reset, regrouping the item by its new sort
                                // value.
                                bindingView.listView.postDelayed({
                                    adapter.setList(sortOptionals(dataList))
                                },300)
                            }
                        }
                    }
                }
            }
        })
        adapter.setOnItemChildClickListener(this)
        bindingView.listView.adapter=adapter
    }

    /**
     * 如果存在putSort，就以putSort排序，否则按sort排序
     */
    override fun compare(o1: OptionalsBean?, o2: OptionalsBean?): Int {
        // If either item is pinned, putSort decides the order; otherwise sort does. Nulls count as
        // 0. Example: putSort 2 against 0 returns positive, so the pinned item sorts after the
        // unpinned one.
        return if (((o1?.putSort ?: 0) > 0) || (o2?.putSort ?: 0)>0) {
            (o1?.putSort ?: 0).compareTo((o2?.putSort ?: 0))
        }else{
            (o1?.sort ?: 0).compareTo((o2?.sort ?: 0))
        }
    }
    private fun onEditDone(view: View) {
        //完成
        val dataList = adapter.data
        // With an empty list there is nothing to submit, so the screen just closes.
        if (dataList.isNotEmpty()) {
            val sorts = mutableListOf<String>()
            val putSorts = mutableListOf<String>()
            // sorts holds every id in display order; putSorts holds only the pinned ids, in the
            // same order.
            dataList.indices.forEach {
                sorts.add(dataList[it].id)
                if (dataList[it].putSort > 0 ){
                    putSorts.add(dataList[it].id)
                }
            }
            saveSortChanges(sorts,putSorts)
        } else {
            finish()
        }
    }

    private fun onSelectAllChanged(buttonView : CompoundButton, isChecked : Boolean) {
        //全选
        val dataList = adapter.data
        // Only items whose state differs are changed and redrawn, using R.id.hh as the payload.
        dataList.indices.forEach {
            if (dataList[it].isSelect != isChecked) {
                dataList[it].isSelect = isChecked
                adapter.notifyItemChanged(it, R.id.hh)
            }
        }
        var isSelect = false
        dataList.indices.forEach {
            if (dataList[it].isSelect) {
                isSelect = true
                return@forEach
            }
        }
        // The action view is enabled at full alpha only while some item is selected; otherwise it
        // is dimmed and disabled.
        if (isSelect) {
            bindingView.titleView.apply {
                alpha = 1f
                isEnabled = true
            }
        } else {
            bindingView.titleView.apply {
                alpha = 0.3f
                isEnabled = false
            }
        }
    }
    //保存固定排序
    internal fun saveSortOrder(putSorts: List<String>) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Launched on the IO dispatcher with the pinned ids and this activity, without showing
            // a progress dialog.
            SaveSortCoroutine(putSorts, this@OptionalEditActivity)()
        }
    }
    private fun saveSortChanges(sorts: List<String>, putSorts: List<String>) {
        // Unlike saveSortOrder, this shows a progress dialog before submitting both lists.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO){
            OptionsSubmitLambda(sorts,this@OptionalEditActivity,putSorts).submit()
        }
    }
    override fun network(status: Int) {
        when (status) {
            1 -> {
                // Status 1 loads the data once if it has not been loaded yet and hides the bar
                // tip; any other status shows the tip.
                if(!isDataInitiated){
                    initData()
                }
                bindingView.bar.hideTip()
            }

            else -> {
                bindingView.bar.showTip()
            }
        }
    }

    /**
     * The EventBus event reloads the list from UserCache, which resets selection and order to the
     * cached state.
     */
    @Subscribe
    fun event(event: MineWarningListFragmentEvent?) {
        if (event != null) {
            initData()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 130 matches the AddWarnActivity launch below. The returned position,
        // defaulting to 0, marks that row as having an alert.
        if (requestCode == 130 && data != null) {
            val position = data.getIntExtra("position", 0)
            adapter.data[position].isWarning = true
            adapter.notifyItemChanged(position, R.id.Jc)
        }
    }
    override fun onClick(v: View) {
        // Only the view with id actionText is handled. The popup opens only when at least one item
        // is selected.
        when (v.id) {
            R.id.actionText -> {
                val newOptions = adapter.data
                val stringBuilder = StringBuilder()
                for (i in newOptions.indices) {
                    if (newOptions[i].isSelect) {
                        if (stringBuilder.isBlank()) {
                            stringBuilder.append(newOptions[i].id)
                        } else {
                            stringBuilder.append("," + newOptions[i].id)
                        }
                    }
                }
                if (!stringBuilder.isBlank()) {
                    popWindow.showPopupWindow()
                } else {
                    CommonUtils.logDebug(CommonUtils.getString(this, com.meldatro.R.string.gj))
                }
            }
        }
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.mk -> {
                val dataList: MutableList<OptionalsBean> = this.adapter.data
                // Unpinning re-sorts the whole list, so the item drops back into its market group.
                if (dataList[position].putSort > 0) {
                    dataList[position].putSort = 0
                    this.adapter.setList(sortOptionals(dataList))
                }else{
                    // Pinning marks the item, then moves it to index 0 unless it is already there,
                    // so the newest pin comes first.
                    dataList[position].putSort = 1
                    this.adapter.notifyItemChanged(position, R.id.mk)
                    if (position > 0) {
                        //先将数据取出来
                        val dataPos = dataList[position]
                        //再将数据移除
                        this.adapter.removeAt(position)
                        //再将数据添加到第一个位置
                        this.adapter.addData(0, dataPos)
                    }
                }
                // 置顶数据按顺序重新编号
                var putSort = 1
                // Renumbers pinned items 1, 2, 3 in list order, so putSort follows the visible
                // order when it is submitted.
                dataList.indices.forEach {
                    if (dataList[it].putSort>0) {
                        dataList[it].putSort = putSort
                        putSort++
                    }
                }
            }
            R.id.Jc -> {
                //每个市场，权限判断
                val optionalsBean = this.adapter.data[position]
                // The alert screen opens only when checkTradePermission returns false.
                // securityType defaults to "1" and greyFlag to 3, and the row position is passed
                // so onActivityResult can update that row.
                if (!CommonUtils.checkTradePermission(this, optionalsBean.market)) {
                    val bundle = Bundle()
                    bundle.putString("symbol", optionalsBean.symbol)
                    bundle.putString("market", optionalsBean.market)
                    bundle.putString("securityType", optionalsBean.securityType ?: "1")
                    bundle.putInt("greyFlag", optionalsBean.greyFlag?.toInt() ?:3 )
                    bundle.putInt("position", position)
                    baseStartActivityForResult(AddWarnActivity::class.java, bundle, 130)
                }
            }
            R.id.kh -> {
                val dataList = this.adapter.data
                //选择
                val isSelect = !dataList[position].isSelect
                dataList[position].isSelect = isSelect
                this.adapter.notifyItemChanged(position, R.id.hh)
                var isAll = true
                dataList.indices.forEach {
                    if (dataList[it].isSelect != isSelect) {
                        isAll = false
                        return@forEach
                    }
                }
                var isSelectAny = false
                dataList.indices.forEach {
                    if (dataList[it].isSelect) {
                        isSelectAny = true
                        return@forEach
                    }
                }
                // Setting the box also fires onSelectAllChanged, which finds nothing to change
                // because every item already matches.
                if (isAll) {
                    bindingView.selectAllBox.isChecked = isSelect
                }
                // Same enable/dim rule for the action view as in onSelectAllChanged.
                if (isSelectAny) {
                    bindingView.titleView.apply {
                        alpha = 1f
                        isEnabled = true
                    }
                } else {
                    bindingView.titleView.apply {
                        alpha = 0.3f
                        isEnabled = false
                    }
                }
            }
        }
    }
}
