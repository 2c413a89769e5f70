/*
 * Builds one StockRankFragment per title up front and hands them to ViewPager2 with the type and
 * their position as arguments. It keeps the instances so refreshFragment can reload one page's
 * quotes later.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import fragment.StockRankFragment

class FragmentListPagerAdapter2(fragment: Fragment, private val title: Array<String> = emptyArray(), private val type: Int) : FragmentStateAdapter(fragment) {

    private val fragments: MutableList<StockRankFragment> = ArrayList()

    /**
     * The list matches title in size and order, so a position indexes it directly.
     */
    init {
        for (i in title.indices) {
            val stockRankFragment = FragmentFactory.newClassInstance(StockRankFragment::class.java)
            fragments.add(stockRankFragment)
        }
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle().apply {
            putInt("type", type)
            putInt("position", position)
        }
        fragments[position].arguments = bundle
        return fragments[position]
    }

    override fun getItemCount(): Int = title.size

    /**
     * Positions at or past the end of the list are ignored; with three titles, position 3 does
     * nothing.
     */
    fun refreshFragment(postion: Int) {
        if (postion < fragments.size) {
            fragments[postion].loadQuotes()
        }
    }
}
