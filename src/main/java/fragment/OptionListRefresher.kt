package fragment

class OptionListRefresher(
    private val optionFragment: OptionFragment
) : Runnable {
    override fun run() {
        // Skips an empty list so the adapter is not reset for nothing.
        if (optionFragment.getBindView().optionListView.optionAdapter.data.isNotEmpty()) {
            val options = optionFragment.arrangeOptionsOf(optionFragment.getBindView().optionListView.optionAdapter.data)
            optionFragment.getBindView().optionListView.optionAdapter.setList(options)
        }
    }
}
