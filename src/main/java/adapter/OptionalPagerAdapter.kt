/*
 * Holds a fixed list of OptionFragment pages built at construction, one per title, each given its
 * market code under "market". getItem hands back the stored instance instead of creating one. Each
 * update method forwards its call, in list order, to every stored page.
 */
package adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import base.FragmentFactory
import bean.OptionalsBean
import fragment.OptionFragment
import utils.CommonUtils

class OptionalPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val titles: List<String>
) : FragmentPagerAdapter(
    fm
) {
    /**
     * Kotlin runs initializers in declaration order, so this list exists before the init block
     * below fills it. If that block were moved above this line, it would run against an unset
     * list.
     */
    private val fragments: MutableList<OptionFragment> = ArrayList()
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        // Counts the built pages rather than the titles. The two match because init adds exactly
        // one page per title.
        return fragments.size
    }

    fun getContext(): Context = context

    fun getTitles(): List<String> = titles

    /**
     * The same list, which may be null, goes to every page; each page decides what a null means.
     */
    fun updateOptionals(optionals: List<OptionalsBean>?) {
        for (i in fragments.indices) {
            fragments[i].updateOptions(optionals)
        }
    }

    fun updateInstrument(instrument: String) {
        for (i in fragments.indices) {
            fragments[i].refreshInstrument(instrument)
        }
    }

    /**
     * Passes the price switch and the three flags through to each page unchanged, in the same
     * order.
     */
    fun updateInstrumentFlags(
        instrument: String,
        updatePrice: Boolean,
        flag: Boolean,
        flag1: Boolean,
        flag2: Boolean
    ) {
        for (i in fragments.indices) {
            fragments[i].notifyQuoteChanged(instrument, updatePrice, flag, flag1, flag2)
        }
    }

    init {
        for (market in titles) {
            val bundle = Bundle()
            bundle.putString("market", CommonUtils.getMarketCodeFromName(context, market))
            val fragment: OptionFragment =
                FragmentFactory.newClassInstance(OptionFragment::class.java)
            fragment.setArguments(bundle)
            fragments.add(fragment)
        }
    }
}
