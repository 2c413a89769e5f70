/*
 * Applies a new sort map to the adapter's list and to the cached option list, then repositions the
 * target row. It saves the cache and posts an OptionEditEvent tagged "sort". Adapter calls happen
 * without switching dispatchers, so invoke must run on the main thread.
 */
package fragment

import bean.OptionalsBean
import com.meldatro.R
import app.UserCache
import event.OptionEditEvent
import org.greenrobot.eventbus.EventBus

internal class SortOptionsCoroutine(
    private val fragment: OptionFragment,
    private val sortMap: HashMap<String, Int>,
    private val targetId: String,
    private val changedIds: List<String>
) {

    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
        val list: MutableList<OptionalsBean> = fragment.getBindView().optionView.optionAdapter.data
        var targetIndex = -1
        for (i in list.indices) {
            // An id absent from sortMap gets 0, and a null id is looked up as "0"; for example,
            // with sortMap {"a": 3}, item "b" gets 0.
            list[i].putSort = sortMap[list[i].id ?: "0"] ?: 0
            if (list[i].id == targetId) {
                targetIndex = i
            }
        }
        if (changedIds.isNotEmpty()) {
            // targetIndex stays -1 when targetId is not in the list, and then nothing is
            // repositioned.
            if (targetIndex in 0..list.lastIndex) {
                fragment.getBindView().optionView.optionAdapter.notifyItemChanged(targetIndex, R.id.eg)
                // A positive sort value moves the bean to index 0, removing it before re-adding it
                // so it appears only once. Otherwise the whole list is reordered by
                // arrangeOptions.
                if (list[targetIndex].putSort > 0) {
                    val bean = list[targetIndex]
                    fragment.getBindView().optionView.optionAdapter.removeAt(targetIndex)
                    fragment.getBindView().optionView.optionAdapter.addData(0, bean)
                } else {
                    fragment.getBindView().optionView.optionAdapter.setList(fragment.arrangeOptions(list))
                }
            }
        } else {
            fragment.getBindView().optionView.optionAdapter.setList(fragment.arrangeOptions(list))
        }

        // The cached list gets the same putSort values, so the saved state matches what the
        // adapter shows.
        val arrayList: MutableList<OptionalsBean> = UserCache.getOptionList()
        for (i in arrayList.indices) {
            arrayList[i].putSort = sortMap[arrayList[i].id ?: "0"] ?: 0
        }
        UserCache.saveOptionList(arrayList)
        EventBus.getDefault().post(OptionEditEvent(fragment.marketType, "sort"))
    }
}
