package fragment

class OptionListRefresher(
    private val optionFragment: OptionFragment
) : Runnable {
    override fun run() {
        // Skips an empty list so the adapter is not reset for nothing.
        if (optionFragment.binding.optionListView.optionAdapter.data.isNotEmpty()) {
            val options = optionFragment.arrangeOptionsOf(optionFragment.binding.optionListView.optionAdapter.data)
            optionFragment.binding.optionListView.optionAdapter.setList(options)
        }
    }
}
