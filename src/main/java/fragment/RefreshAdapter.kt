/*
 * Pushes the given optionals into the fragment's pager adapter, doing nothing when that adapter is
 * null.
 */
package fragment

import bean.OptionalsBean

class RefreshAdapter(
    private val fragment: OptionFragment2,
    private val optionals: List<OptionalsBean>
) {

    operator fun invoke() {
        fragment.pagerAdapter?.run {
            updateOptionals(optionals)
        }
    }
}
