package activity

import com.scwang.smart.refresh.layout.api.RefreshLayout
/**
 * Delegates to binding.refreshHelper and returns the RefreshLayout it yields.
 */
suspend fun ConceptPlateActivity.Refresh(): RefreshLayout =
	binding.refreshHelper.refresh(false)
