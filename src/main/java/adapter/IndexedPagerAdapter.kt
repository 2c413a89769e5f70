/*
 * Serves count GuideFragment pages to ViewPager2, and each page gets its zero-based position under
 * the index key. A count of zero yields no pages.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import fragment.GuideFragment

class IndexedPagerAdapter(fragmentActivity: FragmentActivity, private val count: Int) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("index", position)
        val fragment = FragmentFactory.newClassInstance(GuideFragment::class.java)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int {
        return count
    }

}
