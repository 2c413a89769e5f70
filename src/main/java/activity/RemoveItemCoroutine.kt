/*
 * On a successful result (code 1), removes the matching search-adapter item and reloads the search
 * page once the list is empty; a null id reloads it directly.
 */
package activity

import bean.HttpResult
import bean.StockBaseBean

fun removeItemCoroutine(result: HttpResult<*>, id: String?, activity: SearchActivity) {
    // Any other code leaves the list and page untouched.
    if (result.code == 1) {
        if (id != null) {
            // Removes just the first item with a matching id.
            for (index in 0 until activity.mLsSearchAdapter.data.size) {
                if (activity.mLsSearchAdapter.data[index].id == id) {
                    activity.mLsSearchAdapter.removeAt(index)
                    break
                }
            }
            if (activity.mLsSearchAdapter.data.size == 0) activity.loadSearchPage()
        }else {
            activity.loadSearchPage()
        }
    }
}
