/*
 * Shows a titled tab bar over a pager of market pages, choosing three tab titles and the bar title
 * by the "marketType" extra: "HK" gets one set, and any other value, including a missing extra
 * read as "", gets the other. The titles and marketType go to MarketPagerAdapter, the tab layout
 * is bound to the pager with the same titles, and both start on the first page. network shows the
 * bar's tip when status is not 1, and on status 1 hides it and calls initData if data has not been
 * initiated.
 */
package activity

import adapter.MarketPagerAdapter
import android.os.Bundle
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.BarTabPagerBinding
import utils.CommonUtils

class AllAStockActivity(private val layoutRes: Int = R.layout.g) : BaseActivity<BarTabPagerBinding>() {
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mTitles: MutableList<String>
        val marketType = getIntentExtras().getString("marketType", "")
        if (marketType == "HK") {
            mTitles = arrayListOf(
                CommonUtils.getString(this, R.string.ag),
                CommonUtils.getString(this, R.string.V6),
                CommonUtils.getString(this, R.string.X6)
            )
            bindingView.bar.title.text = CommonUtils.getString(this, R.string.ag)
        } else {
            mTitles = arrayListOf(
                CommonUtils.getString(this, R.string.Xf),
                CommonUtils.getString(this, R.string.C8),
                CommonUtils.getString(this, R.string.Ul)
            )
            bindingView.bar.title.text = CommonUtils.getString(this, R.string.Xf)
        }
        var mAdapter = MarketPagerAdapter(supportFragmentManager, mTitles, marketType)
        bindingView.viewPager.adapter = mAdapter
        // The tab titles are the same list given to the adapter, so tabs and pages line up one to
        // one.
        bindingView.tabLayout.setViewPager(bindingView.viewPager, mTitles.toTypedArray())
        bindingView.viewPager.currentItem = 0
        bindingView.tabLayout.currentTab = 0
        // With three titles this keeps every page alive rather than recreating pages on swipe.
        bindingView.viewPager.offscreenPageLimit = mTitles.size
    }

    override fun network(status: Int) {
        if (status == 1) {
            if (!isDataInitiated) initData()
            bindingView.bar.hideTip()
        } else {
            bindingView.bar.showTip()
        }
    }
}
