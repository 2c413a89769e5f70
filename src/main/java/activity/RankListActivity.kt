/*
 * Shows three tabbed ranking pages for the marketType taken from the intent extras, and uses the
 * toolbar tip to reflect network status.
 */
package activity

import adapter.RankPagerAdapter
import android.os.Bundle
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.TabPagerBinding6
import utils.CommonUtils

class RankListActivity(private val layoutRes:Int = R.layout.D0): BaseActivity<TabPagerBinding6>()
{
    /**
     * The three titles come lazily from string resources and fix the tab count; the pager adapter
     * and the tab layout both receive this same array.
     */
    private val titles: Array<String> by lazy {
        arrayOf(
            CommonUtils.getString(this@RankListActivity, R.string.ax),
            CommonUtils.getString(this@RankListActivity, R.string.A3),
            CommonUtils.getString(this@RankListActivity, R.string.t9)
        )
    }

    private var marketType: String = ""

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?)
    {
        marketType = intentExtras.getString("marketType", "")

        // The adapter is set before setViewPager links the tabs to the pager. An
        // offscreenPageLimit equal to titles.size keeps all three pages alive once they are
        // created.
        getBindingView().pager.adapter = RankPagerAdapter(supportFragmentManager, titles, marketType)
        getBindingView().pager.currentItem = 0
        getBindingView().tabLayout.setViewPager(getBindingView().pager, titles)
        getBindingView().pager.offscreenPageLimit = titles.size
    }

    override fun initData() {

    }

    override fun network(status: Int) {
        // Status 1 hides the toolbar tip; any other status shows it.
        if (status == 1) {
            getBindingView().toolbar.hideTip()
        } else {
            getBindingView().toolbar.showTip()
        }
    }
}
