/*
 * Re-sorts the option adapter's current items through arrangeOptions and sets them back, doing
 * nothing when the list is empty.
 */
package fragment

class OptionListRefresher(
    private val optionFragment: OptionFragment
) : Runnable {
    override fun run() {
        if (optionFragment.getBindView().optionView.optionAdapter.data.isNotEmpty()) {
            val options = optionFragment.arrangeOptions(optionFragment.getBindView().optionView.optionAdapter.data)
            optionFragment.getBindView().optionView.optionAdapter.setList(options)
        }
    }
}
