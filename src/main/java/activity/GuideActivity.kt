/*
 * Shows a guide pager with an indicator. The pager gets an IndexedPagerAdapter, starts on the
 * first page and has over-scroll turned off on its inner RecyclerView before it is bound to the
 * indicator view. No data is loaded and network changes are ignored.
 */
package activity

import adapter.IndexedPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.Pager2Binding

class GuideActivity(private val layoutRes: Int = R.layout.O) : BaseActivity<Pager2Binding>() {
    override fun getLayoutRes(): Int = layoutRes


    override fun initView(savedInstanceState: Bundle?) {
        val adapter = IndexedPagerAdapter(this, 2)
        bindingView.pager.adapter = adapter

        bindingView.pager.currentItem = 0
        // The type check makes this step do nothing when the first child is not a RecyclerView.
        val child = bindingView.pager.getChildAt(0)
        if (child is RecyclerView) {// disable the over-scroll effect of the pager's inner RecyclerView
            child.overScrollMode = View.OVER_SCROLL_NEVER
        }

        bindingView.indicatorView.setupWithViewPager(bindingView.pager)
    }

    override fun initData() {

    }

    override fun network(networkStatus: Int) {

    }

}
