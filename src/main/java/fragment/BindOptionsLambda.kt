/*
 * Hands the optional entries to the fragment's updateOptions only while its option view has no
 * bound adapter.
 */
package fragment

import bean.OptionalsBean

class BindOptionsLambda(
    private val owner: OptionFragment,
    private val optionals: MutableList<OptionalsBean>
) {

    fun invoke() {
        if (!owner.getBindView().optionView.isBindAdapter()) {
            owner.updateOptions(optionals)
        }
    }
}
