/*
 * Applies a plate-list result to the activity: it ends the refresh, toggles titleText and fills
 * the adapter.
 */
package activity

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.PlateBean
import cn.hutool.core.collection.CollUtil
internal suspend fun UpdateListAdapter(
  activity: ConceptPlateActivity,
  result: HttpResult<PageListBean<PlateBean>>
) {
  activity.getBindingView().refreshLayout.finishRefresh()
  // titleText shows only for a list that is present but empty; null data or a null list hides it,
  // as a non-empty list does.
  if (result.data?.list?.isEmpty() == true) {
    activity.getBindingView().titleText.visibility = View.VISIBLE
  } else {
    activity.getBindingView().titleText.visibility = View.GONE
  }
  if (result.data?.list != null && result.data?.list?.isNotEmpty() == true) {
    // Either sort setting routes the list through CollUtil.D1.
    if (activity.sortField.isNotBlank() || (activity.sortOrder.isNotBlank())) {
      activity.plateAdapter.setList(CollUtil.sort(result.data?.list, activity))
    } else {
      activity.plateAdapter.setList(result.data?.list)
    }
  } else {
    // Null or empty data clears the adapter with an empty list instead of keeping the old rows.
    activity.plateAdapter.setList(arrayListOf())
  }
}
