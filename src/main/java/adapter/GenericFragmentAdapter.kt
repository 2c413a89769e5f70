/*
 * Creates one ViewPager2 page per title by instantiating the given class reflectively. Each page
 * gets a bundle holding its position as "type" and its title under either "currency" or "title",
 * depending on useCurrency. The class needs a no-argument constructor, because clazz.newInstance()
 * runs for every page.
 */
package adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import fragment.TradeTRSAccountFragment

class GenericFragmentAdapter<T> : FragmentStateAdapter {

    private val titles: MutableList<String>
    private var context: Context?
    private var clazz: Class<T>
    /**
     * False for the first two constructors; only the four-argument one can set it.
     */
    private var useCurrency: Boolean

    constructor(
        fragmentActivity: FragmentActivity,
        cls: Class<T>,
        titles: MutableList<String>,
    ) : super(
        fragmentActivity
    ) {
        // Uses the activity's baseContext here, while the fragment constructors take
        // fragment.context, which can be null.
        context = fragmentActivity.baseContext
        this.titles = titles
        this.clazz = cls
        useCurrency = false
    }

    constructor(
        fragment: Fragment,
        cls: Class<T>,
        titles: MutableList<String>,
    ) : super(fragment) {
        context = fragment.context
        this.titles = titles
        this.clazz = cls
        useCurrency = false
    }

    constructor(
        fragment: Fragment,
        cls: Class<T>,
        titles: MutableList<String>,
        useCurrency: Boolean,
    ) : super(fragment) {
        context = fragment.context
        this.titles = titles
        this.clazz = cls
        this.useCurrency = useCurrency
    }

    /**
     * For TradeTRSAccountFragment, the reflective instance is dropped and a fresh one is built
     * directly. Example: with titles [A, B, C], useCurrency true and position 2, the bundle holds
     * type 2 and currency C.
     */
    override fun createFragment(position: Int): Fragment {
        val f = clazz.newInstance()
        if (f is TradeTRSAccountFragment) {
            val fragment = TradeTRSAccountFragment()
            val bundle = Bundle()
            bundle.putInt("type", position)
            if (useCurrency) {
                bundle.putString("currency", titles[position])
            } else {
                bundle.putString("title", titles[position])
            }
            fragment.arguments = bundle
            return fragment
        } else if (f is Fragment) {
            val bundle = Bundle()
            bundle.putInt("type", position)
            if (useCurrency) {
                bundle.putString("currency", titles[position])
            } else {
                bundle.putString("title", titles[position])
            }
            f.arguments = bundle
            return f
        }
        // Reached only when clazz is not a Fragment subtype, in which case an empty Fragment fills
        // the page.
        return Fragment()
    }

    /**
     * One page per title, so the titles list also decides the range of positions.
     */
    override fun getItemCount(): Int {
        return titles.size
    }
}
