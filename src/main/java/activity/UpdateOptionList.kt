/*
 * Refreshes the option view of OptionLandActivity after a quote fetch. Type 0 reloads the main
 * list and its footer and schedules handler messages, while any other type only rebinds the
 * recommend list items.
 */
package activity

import bean.HttpResult
import bean.OptionalsBean
import bean.PageMapBean
import bean.QuoteBean
import app.UserCache

internal suspend fun updateOptionList(
    type: Int,
    activity: OptionLandActivity,
    optionals: List<OptionalsBean>,
    it: HttpResult<PageMapBean<Map<String, QuoteBean>>>,
    optionalsNew: List<OptionalsBean>
) {
    if (type == 0) {
        activity.getBindingView().optionView.initOption()
        activity.getBindingView().optionView.optionAdapter.setList(optionals)
        if (activity.getBindingView().optionView.isShowAddButton) {
            // Removing the footer before adding it keeps a single copy when this runs more than
            // once.
            activity.getBindingView().optionView.optionAdapter.removeFooterView(activity.addView)
            activity.getBindingView().optionView.optionAdapter.addFooterView(activity.addView)
        }

        // Message 4 is sent after 1000 ms only for page 0 with data and show style 1, and clearing
        // any pending 4 first leaves only one waiting.
        if (!it.data?.list.isNullOrEmpty() && activity.page == 0 && UserCache.getOptionShowStyle() == 1) {
            activity.handler?.removeMessages(4)
            activity.handler?.sendEmptyMessageDelayed(4, 1000)
        }

        if (!activity.subscribed) {
            if (!it.data?.list.isNullOrEmpty()) {
                // Message 2 is sent after 100 ms only while not yet subscribed and the fetched
                // list has data.
                activity.handler?.sendEmptyMessageDelayed(2, 100)
            }
        }
    } else {
        for (j in optionalsNew.indices) {
            // The payload 200 asks for a partial rebind of each position, from 0 to
            // optionalsNew.size minus 1.
            activity.getBindingView().optionView.optionRecommendAdapter.notifyItemChanged(j, 200)
        }
    }
}
