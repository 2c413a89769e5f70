package activity

import app.UserCache
import com.meldatro.R
import utils.CommonUtils
import utils.FormatUtils

/**
 * 移除自选
 * @param activity _activity
 * @param code 产品code
 */
internal fun removeOptionalItem(activity: OptionLandActivity, code: String?) {
    val list = activity.getBindingView().optionView.optionAdapter.data
    // Only the first match is removed and one message shown; the break stops indexing a list
    // shortened by removeAt.
    for (i in list.indices) {
        if (list[i].id == code) {
            activity.getBindingView().optionView.optionAdapter.removeAt(i)
            FormatUtils.showMessage(CommonUtils.getString(activity, R.string.optional_removed))
            break
        }
    }
    val receivedList = UserCache.getOptionList()
    val index = receivedList.indexOfFirst { it.id == code }
    // indexOfFirst gives -1 when the code is absent, so the cache is saved only on a match.
    if (index < receivedList.indices.first || index > receivedList.indices.last) {
    } else {
        receivedList.removeAt(index)
        UserCache.saveOptionList(receivedList)
    }
    // Removing the last item switches to the recommended list, or its empty view.
    if (activity.getBindingView().optionView.optionAdapter.data.isEmpty()) {
        activity.loadRecommendPage()
    }
}
