package fragment

import android.view.View
import com.meldatro.R
import views.DinTextView
import views.decoration.listener.PowerGroupListener

internal class GroupViewListener(
    private val `it`: NewsListFragment,
) : PowerGroupListener {
  override fun getGroupName(position: Int): String {
    // Positions past newsList keep the previous market value as their group name.
    if (position < it.getNewsList().size) {
      it.setMarket(it.formatDate(position))
    }
    return it.getMarket()
  }

  override fun getGroupView(position: Int): View? {
    if (position < it.getNewsList().size) {
      it.setMarket(it.formatDate(position))
      // Passing false inflates with G's layout params without attaching the view to G.
      val view: View = it.getLayoutInflater().inflate(R.layout.Y7, it.getBindView().G, false)
      val `tv`: DinTextView = view.findViewById(R.id.Sk)
      `tv`.setText(it.getMarket())
      return view
    }
    return null
  }
}
