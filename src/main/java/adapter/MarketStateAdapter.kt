/*
 * Builds one market overview page per title for a ViewPager2 hosted by the given fragment.
 * createFragment turns the title at the position into a market code with CommonUtils and passes it
 * under "marketType". A code of "CN" selects MarketOverviewFragment2, and any other code selects
 * MarketOverviewFragment. Each call makes a new page, so the adapter keeps no list of pages.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import fragment.MarketOverviewFragment
import fragment.MarketOverviewFragment2
import utils.CommonUtils

/**
 * Creates a market overview page per title; the CN market gets its own page type.
 */
class MarketStateAdapter(
    private val fragment: Fragment,
    private val titles: List<String>
) : FragmentStateAdapter(fragment) {

    interface Callback {
        fun onSelected()
    }

    override fun createFragment(position: Int): Fragment {
        val args = Bundle()
        val marketCode = CommonUtils.getMarketCodeFromName(fragment.context, titles[position])
        args.putString("marketType", marketCode)

        // The literal is on the left, so a null code compares false and falls through to
        // MarketOverviewFragment.
        return if ("CN" == marketCode) {
            FragmentFactory.newClassInstance(MarketOverviewFragment2::class.java).apply {
                arguments = args
            }
        } else {
            FragmentFactory.newClassInstance(MarketOverviewFragment::class.java).apply {
                arguments = args
            }
        }
    }

    /**
     * Positions index straight into titles, so the page count must equal the title count.
     */
    override fun getItemCount(): Int = titles.size

    fun getFragment(): Fragment = fragment

    fun getTitles(): List<String> = titles
}
