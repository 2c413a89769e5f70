/*
 * Maps tab positions to IPO list fragment classes for a ViewPager, takes the page count from
 * titles, and gives every page the same marketType argument.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import base.FragmentFactory
import fragment.IPOListFragment
import fragment.IpoListFragment
import fragment.IpoListFragment2
import fragment.IpoListedFragment

class MarketTypePagerAdapter(fm: FragmentManager, private val titles: List<String>, private val marketType: String) : androidx.fragment.app.FragmentPagerAdapter(fm, 1) {
    override fun getItem(i: Int): Fragment {

        var fragment: Fragment? = null
        val args = Bundle()
        args.putString("marketType", marketType)
        // Position alone picks the class: 0 gives IpoListFragment, 1 gives IPOListFragment, 2
        // gives IpoListFragment2 and anything higher gives IpoListedFragment. With five titles,
        // positions 3 and 4 both show IpoListedFragment, and the title text never affects the
        // choice.
        when (i) {
            0 -> {
                fragment = FragmentFactory.newClassInstance(IpoListFragment::class.java)
                fragment.setArguments(args)
            }
            1 -> {
                fragment = FragmentFactory.newClassInstance(IPOListFragment::class.java)
                fragment.setArguments(args)
            }
            2 -> {
                fragment = FragmentFactory.newClassInstance(IpoListFragment2::class.java)
                fragment.setArguments(args)
            }
            else -> {
                fragment = FragmentFactory.newClassInstance(IpoListedFragment::class.java)
                fragment.setArguments(args)
            }
        }
        return fragment
    }

    override fun getCount(): Int {
        return titles.size
    }
}
