/*
 * Stops the pull-to-refresh indicator, then replaces the adapter's data with the fragment's
 * current items list.
 */
package fragment

class RefreshListAction(
    private val fragment: IpoListFragment
) {
    suspend operator fun invoke() {
        // 刷新head
        fragment.getBindView().refreshLayout.finishRefresh()
        // 刷新列表
        fragment.adapter
            .setList(fragment.items)
    }
}
