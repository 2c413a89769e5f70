/*
 * Creates one StockRankFragment2 page per tab title, passing every page the same market type and
 * its own position as the "type" argument, so tabs differ only by ranking type.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import base.FragmentFactory
import fragment.StockRankFragment2

/**
 * Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode.
 */
class MarketPagerAdapter(fm: FragmentManager, private val title: List<String>, private val marketType: String) : FragmentPagerAdapter(fm, 1) {

    override fun getItem(position: Int): Fragment {
        val args = Bundle().apply {
            putString("marketType", marketType)
            putInt("type", position)
        }
        val fragment = FragmentFactory.newClassInstance(StockRankFragment2::class.java)
        fragment.arguments = args
        return fragment
    }

    override fun getCount(): Int = title.size
}
