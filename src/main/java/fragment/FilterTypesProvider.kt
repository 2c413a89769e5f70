/*
 * Supplies the saved warrant filters when the user's filter switch is on, and otherwise a new
 * empty list.
 */
package fragment

import app.UserCache
import bean.FilterTypeBean

class FilterTypesProvider : () -> List<FilterTypeBean> {
    override fun invoke(): List<FilterTypeBean> {
        return if (UserCache.isWarrantFilterSwitch()) {
            UserCache.getWarrantFilters()
        } else {
            ArrayList()
        }
    }
}
