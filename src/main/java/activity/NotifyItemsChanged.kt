/*
 * Marks adapter rows 0 to list.size-1 as changed, passing R.id.kc as the payload.
 */
package activity

import bean.PlateBean
import com.meldatro.R

internal suspend fun NotifyItemsChanged(
  list: List<PlateBean>,
  activity: ConceptPlateActivity
) {
  for (i in list.indices) {
    activity.plateAdapter.notifyItemChanged(i, R.id.kc)
  }
}
