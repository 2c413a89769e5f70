/*
 * Builds a new SimulateTradeFragment for each title page, with "type" set to the position plus
 * one. For example, position 0 gets type 1 and position 2 gets type 3.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import base.FragmentFactory
import fragment.SimulateTradeFragment

class TradeRecordPagerAdapter(
    fm: FragmentManager, val title: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val tradeRecordFragment = FragmentFactory.newClassInstance(SimulateTradeFragment::class.java)
        val bundle = Bundle()
        bundle.putInt("type", position + 1)
        tradeRecordFragment.arguments = bundle
        return tradeRecordFragment
    }

    /**
     * The page count follows the title list, but the titles themselves are never put into the
     * fragments' arguments.
     */
    override fun getCount(): Int = title.size
}
