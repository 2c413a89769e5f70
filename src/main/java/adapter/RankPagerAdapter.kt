/*
 * Gives one RankingListFragment per title. Each page gets its own rank type and the shared market
 * type.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import base.FragmentFactory
import fragment.RankingListFragment

class RankPagerAdapter(
    fm: FragmentManager,
    private val titles: Array<String>,
    private val marketType: String
) : FragmentPagerAdapter(fm, 1) {
    override fun getItem(position: Int): Fragment {
        val args = Bundle()
        // The rank type is the one-based position as a string: position 0 sends "1" and position 2
        // sends "3". The titles must therefore be in rank type order.
        args.putString("rankType", (position + 1).toString())
        args.putString("marketType", marketType)
        val fragment: Fragment =
            FragmentFactory.newClassInstance(RankingListFragment::class.java)
        fragment.setArguments(args)
        return fragment
    }

    override fun getCount(): Int {
        return titles.size
    }
}
