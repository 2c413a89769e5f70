/*
 * Supplies one HotStockFragment per title to a ViewPager and hands each the market code that
 * CommonUtils derives from its title. The base-class flag 1 is the AndroidX
 * resume-only-current-fragment behavior, so only the visible page is resumed.
 */
package adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import base.FragmentFactory
import fragment.HotStockFragment
import utils.CommonUtils

 class MarkHotStockPagerAdapter(private val context: Context, fm: FragmentManager, private val titles: List<String>) : androidx.fragment.app.FragmentPagerAdapter(fm, 1) {
    override fun getItem(i: Int): Fragment {

        val bundle = Bundle()
        bundle.putString("marketType", CommonUtils.getMarketCodeFromName(context,titles[i]))
        val fragment = FragmentFactory.newClassInstance(HotStockFragment::class.java)
        fragment.setArguments(bundle)
        return fragment
    }

    override fun getCount(): Int {
        return titles.size
    }
}
