/*
 * Feeds two kinds of page to a FragmentPagerAdapter. Position 0 is an OptionFragment2 with an
 * empty bundle. Every other position is a HomeTabFragment with "type" 0. The titles only set the
 * page count.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import base.FragmentFactory
import fragment.HomeTabFragment
import fragment.OptionFragment2

class OptionMarketPagerAdapter(fm: FragmentManager, private val titles: List<String>) :
    FragmentPagerAdapter(fm, 1) {
    override fun getItem(position: Int): Fragment {
        var fragment: Fragment?
        val bundle = Bundle()
        if (position == 0) {
            fragment = FragmentFactory.newClassInstance(OptionFragment2::class.java)
            fragment.setArguments(bundle)
        } else {
            // Every page after the first gets these same arguments, so those pages differ only by
            // position.
            bundle.putInt("type", 0)
            fragment = FragmentFactory.newClassInstance(HomeTabFragment::class.java)
            fragment.setArguments(bundle)
        }
        return fragment
    }

    override fun getCount(): Int {
        return titles.size
    }
}
