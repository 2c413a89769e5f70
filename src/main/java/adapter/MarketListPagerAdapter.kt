package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import fragment.StockListFragment

/**
 * Keeps one stock list page per title and hands each page the market type and its position.
 */
class MarketListPagerAdapter(
    private val fragment: Fragment,
    private val titles: List<String>,
    private val marketType: String
) : FragmentStateAdapter(fragment) {

    /**
     * One instance per title is created up front for createFragment; after a restore the pager
     * shows its own restored pages, so refreshFragment looks the shown page up by its tag first.
     */
    private val fragments = mutableListOf<StockListFragment>()

    init {
        titles.indices.forEach {
            fragments.add(FragmentFactory.newClassInstance(StockListFragment::class.java))
        }
    }

    override fun createFragment(position: Int): Fragment {
        val args = Bundle()
        args.putString("marketType", marketType)
        args.putInt("type", position)
        // Arguments are rewritten on every call, so each page carries the market type and its own
        // index under "type".
        fragments[position].arguments = args
        return fragments[position]
    }

    override fun getItemCount(): Int = titles.size

    fun getFragment(): Fragment = fragment

    fun getMarketType(): String = marketType

    fun getTitles(): List<String> = titles

    fun refreshFragment(position: Int) {
        // Positions past the last title are ignored.
        if (position < fragments.size) {
            val shown = fragment.childFragmentManager
                .findFragmentByTag("f${getItemId(position)}") as? StockListFragment
            (shown ?: fragments[position]).loadQuotes()
        }
    }
}
