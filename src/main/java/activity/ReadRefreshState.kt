/*
 * Ends the refresh animation as failed and returns the RefreshLayout.
 */
package activity

import com.scwang.smart.refresh.layout.api.RefreshLayout
fun TrsFirmBargainActivity.getRefreshState(): RefreshLayout? {
    return getBindingView().refreshLayout.finishRefresh(false)
}
