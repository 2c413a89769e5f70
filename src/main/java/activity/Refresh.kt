package activity

import com.scwang.smart.refresh.layout.api.RefreshLayout
/**
 * Ends the refresh as failed and returns the RefreshLayout.
 */
suspend fun ConceptPlateActivity.Refresh(): RefreshLayout =
	getBindingView().refreshLayout.finishRefresh(false)
