/*
 * Applies a filter choice from the warrants pop-up to WarrantsFragment: it replaces the fragment's
 * filters, shows how many values were chosen, then reloads from page 1 on an IO coroutine after a
 * 300 ms delay.
 */
package fragment

import androidx.lifecycle.lifecycleScope
import bean.FilterTypeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import popWindow.WarrantsPopWindow

class FilterApplyListener(
    private val fragment: WarrantsFragment
) : WarrantsPopWindow.WarrantsSelectCallback {

    override fun onSelected(args: List<FilterTypeBean>) {
        fragment.lastLoadTime = System.currentTimeMillis()

        fragment.filterTypes.clear()
        fragment.filterTypes.addAll(args)

        var filterSize = 0
        for (filterTypeBean in args) {
            // The count is of chosen values, not groups: two groups with 2 and 3 values give 5,
            // and null args add 0.
            filterSize += filterTypeBean.args?.size ?: 0
        }

        fragment.getBindView().warrants.filterSize = filterSize
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            delay(300)
            fragment.page = 1
            fragment.initData()
        }
    }
}
