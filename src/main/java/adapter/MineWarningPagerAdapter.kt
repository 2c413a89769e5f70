/*
 * Supplies one WarnFragment per title to a FragmentPagerAdapter. getItem converts the title at
 * each position into a market code and passes it under "marketType".
 */
package adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import base.FragmentFactory
import fragment.WarnFragment
import utils.CommonUtils

class MineWarningPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val titles: List<String>
) : FragmentPagerAdapter(fm, 1) {
    /**
     * Builds a new page on every call. FragmentPagerAdapter asks for one only when its manager has
     * no fragment for that position yet.
     */
    override fun getItem(position: Int): Fragment {
        val args = Bundle()
        val marketCode = CommonUtils.getMarketCodeFromName(context, titles[position])
        args.putString("marketType", marketCode)
        val fragment: Fragment = FragmentFactory.newClassInstance(WarnFragment::class.java)
        fragment.setArguments(args)
        return fragment
    }

    fun getContext(): Context = context

    fun getTitles(): List<String> = titles

    override fun getCount(): Int {
        return titles.size
    }
}
