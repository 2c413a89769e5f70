/*
 * Sets the display order of option items from the id-to-sort map, then updates the activity's list
 * and the cached option list. After dismissing the progress dialog, each shown item gets its
 * putSort value, and a null id looks up key "0". A target item with a positive putSort moves to
 * the top, and any other case re-sorts the list via sortOptionals. The cache is then saved with
 * the same values.
 */
package activity

import app.UserCache
import com.meldatro.R
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

class OptionLandActivityQA(
	private val activity: OptionLandActivity,
	private val map: HashMap<String, Int>,
	private val targetId: String?,
	private val ids: MutableList<String>
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		activity.dismissProgressDialog()
		val lis = activity.getBindingView().optionView.optionAdapter.data
		lis.forEach { bean ->
			bean.putSort = map[bean.id ?: "0"] ?: 0
		}
		val index = lis.indexOfLast { it.id == targetId }
		if (ids.isNotEmpty()) {
			// If targetId matches no item, index is -1, so the new values are kept but the list is
			// neither moved nor re-sorted.
			if (index >= 0 && index <= lis.lastIndex) {
				activity.getBindingView().optionView.optionAdapter.notifyItemChanged(index, R.id.root)
				if (lis[index].putSort > 0) {
					// Pinned item moves to the top of the list
					val putBean = lis[index]
					activity.getBindingView().optionView.optionAdapter.removeAt(index)
					activity.getBindingView().optionView.optionAdapter.addData(0, putBean)
				} else {
					activity.getBindingView().optionView.optionAdapter.setList(activity.sortOptionals(lis))
				}
			}
		} else {
			activity.getBindingView().optionView.optionAdapter.setList(activity.sortOptionals(lis))
		}
		val putList = UserCache.getOptionList()
		putList.forEach {
			it.putSort = map[it.id ?: "0"] ?: 0
		}
		UserCache.saveOptionList(putList)
	}
}
