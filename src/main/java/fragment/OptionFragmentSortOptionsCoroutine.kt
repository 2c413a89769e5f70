/*
 * Applies a new order: each id's index in sortedIds becomes its sort value on options, which are
 * saved, and on adapter items; the operated item then moves to the row matching marketRef, and an
 * OptionEditEvent is posted.
 */
package fragment

import app.UserCache
import bean.OptionalsBean
import event.OptionEditEvent
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

/**
 * 关闭加载框，按新的顺序更新<code>options</code>和适配器数据列表中各元素的排序值并保存，再将正在操作的条目移动到新位置
 * @param sortedIds 排好后的期权代码数组
 * @param options 所有自选期权列表
 * @param optionId 正在操作的期权代码
 * @param marketRef 目标位置对应的市场代码
 */
suspend fun OptionFragment.sortOptionsCoroutine(sortedIds : List<String>, options: List<OptionalsBean>,
                                             optionId : String, marketRef : Ref.ObjectRef<String>) {
    dismissProgressDialog()

    val nIdx: HashMap<String, Int> = hashMapOf()
    for (i in sortedIds.indices) {
        nIdx[sortedIds[i]] = i
    }

    for (i in options.indices) {
        // Ids absent from sortedIds get 0, e.g. sortedIds [B, A] gives A=1, B=0.
        options[i].sort = nIdx[options[i].id] ?: 0
    }

    UserCache.saveOptionList(options)

    val at: List<OptionalsBean> = getBindView().optionView.optionAdapter.data
    var nOldIdx = -1
    var nNewIdx = -1
    for (i in at.indices) {
        if (at[i].id == optionId) {
            nOldIdx = i
        }

        // Overwritten on each match, so this keeps the last row whose market matches.
        if (marketRef.element == CommonUtils.getMarketCode(at[i].market)) {
            nNewIdx = i
        }

        at[i].sort = nIdx[at[i].id] ?: 0
    }

    // Moves only when both the item and a matching market were found; otherwise only sort values
    // change.
    if (nOldIdx in 0..at.lastIndex && nNewIdx in 0..at.size) {
        val cb = at[nOldIdx]
        getBindView().optionView.optionAdapter.removeAt(nOldIdx)
        getBindView().optionView.optionAdapter.addData(nNewIdx, cb)
    }

    EventBus.getDefault().post(OptionEditEvent(marketType, "sort"))
}
