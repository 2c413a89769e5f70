package fragment

import bean.OptionalsBean

class BindOptionsLambda(
    private val owner: OptionListFragment,
    private val optionals: MutableList<OptionalsBean>
) {

    fun invoke() {
        // Pushes optionals only while the adapter is unbound; after binding, this does nothing.
        if (!OptionListFragment.getBinding(owner).optionBinding.isBindAdapter) {
            owner.updateOptions(optionals)
        }
    }
}
