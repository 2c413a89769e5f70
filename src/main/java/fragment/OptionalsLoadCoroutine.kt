/*
 * Replaces the fragment's optionals with the fetched list, flagging delayed HKEX rows when the HK
 * level is 0, then caches the list and binds it to the fragment.
 */
package fragment

import app.UserCache
import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean

class OptionalsLoadCoroutine(
    private val result: HttpResult<PageListBean<OptionalsBean>>,
    private val fragment: OptionFragment2
) {
    suspend fun invoke() {
        // When data is null, an empty list clears the fragment, the cache and the bound view.
        val optionalsList = result.data?.list ?: ArrayList()
        if (UserCache.getHkLevel() == 0) {
            // sortedBy makes a new list of the same objects, so isDelay flags set here also appear
            // on optionalsList.
            val sortedBy = optionalsList.sortedBy {it.sort }
            var hkCount = 0
            // HKEX entries after the first 20 in sort order are marked as delayed
            sortedBy.forEach {
                if (it.market == "HKEX") {
                    hkCount++
                    it.isDelay = hkCount > 20
                }
            }
        }

        fragment.optionalsList.clear()
        fragment.optionalsList.addAll(optionalsList)
        UserCache.saveOptionList(optionalsList)
        fragment.bindOptionals(optionalsList)
    }
}
