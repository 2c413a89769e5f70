/*
 * Refreshes the pager adapter with the optionals. Then, if the fragment is shown, not subscribed,
 * and has a non-empty quote list, it posts message 2 to its handler after 100 ms.
 */
package fragment

import bean.HttpResult
import bean.OptionalsBean
import bean.PageMapBean
import bean.QuoteBean

class UpdateQuoteList(
    private val fragment: OptionFragment2,
    private val optionals: List<OptionalsBean>,
    private val result: HttpResult<PageMapBean<Map<String, QuoteBean>>>
) {

    operator fun invoke() {
        fragment.pagerAdapter?.run {
            updateOptionals(optionals)
        }
        if (!fragment.subscribed && fragment.isShow) {
            // Null data, a null list or an empty list all skip the message.
            if (result.data != null && result.data.list?.isNotEmpty() == true) {
                fragment.handler?.run {
                    sendEmptyMessageDelayed(2, 100)

                }
            }
        }
    }
}
