/*
 * Returns the cached warrant filters when the cached filter switch is on, otherwise a new empty
 * list.
 */
package activity

import app.UserCache
import bean.FilterTypeBean

internal object FilterTypeListProvider : () -> List<FilterTypeBean> {
    override fun invoke(): List<FilterTypeBean> = if (UserCache.isWarrantFilterSwitch()) UserCache.getWarrantFilters() else ArrayList()
}
