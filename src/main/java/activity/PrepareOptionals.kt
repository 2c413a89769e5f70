/*
 * Tags each optional with type 4 and the field to display, then hands the list to the option view
 * on the main thread.
 */
package activity

import app.UserCache
import bean.OptionalsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 准备自选
 * @param activity _activity
 */
internal suspend fun prepareOptionals(list: MutableList<OptionalsBean>, activity: OptionLandActivity) {
    val sortField = UserCache.getOptionSortField()
    var showFieldCode: String
    // Sorting by chg or gain makes that field the shown one and saves it, while other sort fields
    // keep the saved show field.
    if (("chg" == sortField) || ("gain" == sortField)) {
        showFieldCode = sortField
        UserCache.saveOptionShowField(showFieldCode)
    } else {
        showFieldCode = UserCache.getOptionShowField()
    }
    for (i in list.indices) {
        list[i].type = 4
        list[i].showField = showFieldCode
    }
    withContext(Dispatchers.Main) {
        activity.getBindingView().optionView.initOption()
        activity.getBindingView().optionView.optionAdapter.setList(list)
    }
}
