/*
 * Replaces the options shown by the adapter with the given list.
 */
package fragment

import bean.OptionalsBean

fun OptionFragment.OptionListUpdater(list: List<OptionalsBean>?) {
    getBindView().optionView.optionAdapter.setList(list)
}
