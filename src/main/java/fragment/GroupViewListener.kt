/*
 * Supplies group headers for a list decoration. Both methods write the formatted article date for
 * a position into the fragment's shared market field. A position past newsList leaves market
 * unchanged, so its group name is whatever was stored last.
 */
package fragment

import android.view.View
import com.meldatro.R
import views.DinTextView
import views.decoration.listener.PowerGroupListener

internal class GroupViewListener(
    private val `it`: NewsListFragment,
) : PowerGroupListener {
  override fun getGroupName(position: Int): String {
    if (position < it.newsList.size) {
      it.market = it.formatArticleDate(position)
    }
    return it.market
  }

  override fun getGroupView(position: Int): View? {
    if (position < it.newsList.size) {
      it.market = it.formatArticleDate(position)
      // Passing false inflates the header with the list's layout params but leaves attaching it to
      // the decoration.
      val view: View = it.getLayoutInflater().inflate(R.layout.Y7, it.getBindView().itemList, false)
      val `tv`: DinTextView = view.findViewById(R.id.Sk)
      `tv`.setText(it.market)
      return view
    }
    return null
  }
}
