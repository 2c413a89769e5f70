/*
 * Marks adapter positions 0 to size minus one as changed, with payload 200.
 */
package fragment

import bean.OptionalsBean

suspend fun notifyOptionsChangedAction(optionsChanges: List<OptionalsBean>, opt: OptionFragment) {
    for (i in optionsChanges.indices) {
        opt.getBindView().optionView.optionRecommendAdapter.notifyItemChanged(i, 200)
    }
}
