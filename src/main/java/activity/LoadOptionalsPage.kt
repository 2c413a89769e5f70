/*
 * Disables load-more on the activity's refresh layout and returns whatever that setter returns.
 */
package activity

import com.scwang.smart.refresh.layout.api.RefreshLayout
suspend fun OptionLandActivity.LoadOptionalsPage(): RefreshLayout {
    return getBindingView().refreshLayout.setEnableLoadMore(false)
}
