/*
 * Feeds a ViewPager2 one CompanyActionFragment per title, and each one gets the market code that
 * CommonUtils derives from its title. The size of the title list sets the page count.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import fragment.CompanyActionFragment
import utils.CommonUtils

class ActionPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val titles: List<String>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Builds a new instance on every call, so a page rebuilt after its state was dropped gets
     * fresh arguments from the same title.
     */
    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle().apply {
            putString("marketType", CommonUtils.getMarketCodeFromName(fragmentActivity, titles[position]))
        }
        val fragment = FragmentFactory.newClassInstance(CompanyActionFragment::class.java)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int = titles.size
}
