/*
 * Supplies one PortfolioFragment per title to a ViewPager. Each page gets the shared type and a
 * market code that CommonUtils derives from that page's title.
 */
package adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import base.FragmentFactory
import fragment.PortfolioFragment
import utils.CommonUtils

class AccountPagerAdapter(
    val context: Context,
    fm: FragmentManager,
    val titles: List<String>,
    var type: Int
) : androidx.fragment.app.FragmentPagerAdapter(fm, 1) {

    /**
     * The manager calls this only when it holds no fragment for the position, so a later change to
     * type reaches only pages built after that change.
     */
    override fun getItem(position: Int): Fragment {
        val bundle = Bundle().apply {
            putInt("type", type)
            putString("marketType", CommonUtils.getMarketCodeFromName(context, titles[position]))
        }
        val fragment = FragmentFactory.newClassInstance(PortfolioFragment::class.java)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int = titles.size
}
