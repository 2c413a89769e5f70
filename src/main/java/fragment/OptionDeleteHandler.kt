/*
 * Removes an option by id from the on-screen list and from the cached option list, announcing the
 * deletion and requesting a refresh once the list is empty.
 */
package fragment

import com.meldatro.R
import event.OptionEditEvent
import event.OptionRefreshEvent
import org.greenrobot.eventbus.EventBus
import app.UserCache
import utils.CommonUtils
import utils.FormatUtils

fun OptionFragment.OptionDeleteHandler(id: String) {
    val data = getBindView().optionView.optionAdapter.data
    // Only the first match is removed, and the break stops the loop from reading indices that
    // removeAt has shifted.
    for (position in data.indices) {
        if (data[position].id == id) {
            getBindView().optionView.optionAdapter.removeAt(position)
            EventBus.getDefault().post(OptionEditEvent(marketType, "delete").apply {
                optionId = id
            })
            FormatUtils.showMessage(CommonUtils.getString(context, R.string.option_deleted))
            break
        }
    }
    val list = UserCache.getOptionList()
    val index = list.indexOfFirst { it.id == id }
    // indexOfFirst returns -1 when the id is absent, so the cache is rewritten only on a match.
    if (index in 0..list.lastIndex) {
        list.removeAt(index)
        UserCache.saveOptionList(list)
    }
    if (getBindView().optionView.optionAdapter.data.isEmpty()) {
        EventBus.getDefault().post(OptionRefreshEvent(marketType))
    }
}
