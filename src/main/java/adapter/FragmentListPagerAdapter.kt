/*
 * Serves a fixed list of fragments to a FragmentPagerAdapter that resumes only the current page.
 * The list is copied into an internal list when the adapter is built.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
// 对基于列表的 Fragment 适配器进行包装
class FragmentListPagerAdapter(
    fm: FragmentManager,
    fragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val lazyFragments: MutableList<Fragment> by lazy { mutableListOf() }

    /**
     * The items are copied here, so later changes to the passed list do not reach the adapter.
     */
    init {
        getFragments().clear()
        getFragments().addAll(fragments)
    }

    private fun getFragments() = lazyFragments

    override fun getItem(position: Int): Fragment = getFragments()[position]
    override fun getCount(): Int = getFragments().size
}
