package activity

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.PlateBean
import cn.hutool.core.collection.CollUtil
internal suspend fun UpdateListAdapter(
  activity: ConceptPlateActivity,
  result: HttpResult<PageListBean<PlateBean>?>
) {
  // Refresh finishes first, whatever the result.
  activity.bindingOf().refreshLayout.finishRefresh()
  if (result.data?.list?.isEmpty() == true) {
    activity.bindingOf().emptyView.visibility = View.VISIBLE
  } else {
    activity.bindingOf().emptyView.visibility = View.GONE
  }
  // Null data or an empty list clears the adapter. The empty view shows only for a non-null empty
  // list.
  if (result.data?.list != null && result.data?.list?.isNotEmpty() == true) {
    // Either sort setting routes the list through CollUtil.D1.
    if (activity.sortFieldOf().isNotBlank() || (activity.sortOrderOf().isNotBlank())) {
      activity.adapterOf().setList(CollUtil.sort(result.data?.list, activity))
    } else {
      activity.adapterOf().setList(result.data?.list)
    }
  } else {
    activity.adapterOf().setList(arrayListOf())
  }
}
