/*
 * Supplies the sticky group headers for the IPO list by reading the section type of the item at
 * each position in the fragment's shared items list.
 */
package fragment

import android.view.View
import bean.IPOBean
import com.meldatro.R
import views.decoration.listener.PowerGroupListener

class IpoGroupListener(private val fragment: IpoListFragment) : PowerGroupListener {
    override fun getGroupName(i: Int): String {
        // A position at or past the end of items gets the section 3 title.
        return if (i < fragment.items.size) fragment.typeLabel(fragment.items[i].type) else fragment.typeLabel(
            3
        )
    }

    override fun getGroupView(i: Int): View? {
        if (i < fragment.items.size) {
            val item: IPOBean = fragment.items[i]
            val res = when (item.type) {
                1 -> {
                    R.layout.b8
                }
                2 -> {
                    R.layout.c8
                }
                3 -> {
                    R.layout.a8
                }
                else -> {
                    R.layout.Z7
                }
            }
            return fragment.layoutInflater.inflate(res, null, false)
        }
        // Out-of-range positions share the layout used for unknown types.
        return fragment.layoutInflater.inflate(R.layout.Z7, null, false)
    }

}
