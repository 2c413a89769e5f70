/*
 * Marks every position from 0 to list.size - 1 as changed, passing the non-null payload 200 to the
 * fragment's adapter.
 */
package fragment

import bean.IPOBean

class NotifyItemsChangedAction(
    private val list: List<IPOBean>,
    private val fragment: IpoListFragment
) {
    suspend operator fun invoke() {
        for (i in 0 until list.size) {
            fragment.adapter.notifyItemChanged(
                i,
                200
            ) // position, changePayload不为空，代表内部数据改变
        }
    }
}
