/*
 * Serves a caller-provided fragment list to a ViewPager2 hosted by either a fragment or an
 * activity. The list is kept by reference, so getItemCount reads whatever size the caller's list
 * has at that moment.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTitledStateAdapter : FragmentStateAdapter {

    private var fragments: MutableList<Fragment> = mutableListOf()
    private var titles: MutableList<String> = mutableListOf()


    constructor(
        fragment: Fragment,
        fragments: MutableList<Fragment>,
    ) : super(fragment) {
        this.fragments = fragments
    }

    /**
     * Chains to the two-argument constructor, which chooses the fragment host, and then stores the
     * titles.
     */
    constructor(
        fragment: Fragment,
        fragments: MutableList<Fragment>,
        titles: MutableList<String>,
    ) : this(fragment, fragments) {
        this.fragments = fragments
        this.titles = titles
    }


    constructor(
        activity: FragmentActivity,
        fragments: MutableList<Fragment>
    ) : super(activity) {
        this.fragments = fragments
    }


    /**
     * Same chaining as the fragment-hosted variant, with the activity as the host.
     */
    constructor(
        activity: FragmentActivity,
        fragments: MutableList<Fragment>,
        titles: MutableList<String>,
    ) : this(activity, fragments) {
        this.fragments = fragments
        this.titles = titles
    }

    /**
     * Returns the stored instance itself rather than building a new one, so each position maps to
     * one preexisting fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
