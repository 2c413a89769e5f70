/*
 * Shows up to three market tabs, chosen by AppConfig flags, in a pager bound to a tab layout. The
 * tab strip appears only when there are two or more titles. With no titles, no adapter is attached
 * and the tab strip is hidden. Network status toggles the toolbar tip.
 */
package activity

import adapter.MineWarningPagerAdapter
import android.os.Bundle
import android.view.View
import app.AppConfig
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.TabPagerBinding12
import utils.CommonUtils

class MineWarningActivity(
    private val layoutRes: Int = R.layout.m0
) : BaseActivity<TabPagerBinding12>() {
    override fun initView(savedInstanceState: Bundle?) {
        val list = ArrayList<String>()

        if (AppConfig.containsHkMarket()) {
            list.add(CommonUtils.getString(this, R.string.E8))
        }

        if (AppConfig.isUsTradeSupported()) {
            list.add(CommonUtils.getString(this, R.string.Kp))
        }

        if ( AppConfig.containsCnMarket()) {
            list.add(CommonUtils.getString(this, R.string.o9))
        }

        // An empty list skips all pager setup, so the pager stays without an adapter.
        if (list.size > 0) {
            if (list.size == 1) {
                bindingView.tabLayout.visibility = View.GONE
            } else {
                bindingView.tabLayout.visibility = View.VISIBLE
            }
            val adapter = MineWarningPagerAdapter(this, supportFragmentManager, list)
            bindingView.viewPager.setAdapter(adapter)
            bindingView.viewPager.setCurrentItem(0)
            bindingView.viewPager.setOffscreenPageLimit(list.size)
            bindingView.tabLayout.setViewPager(bindingView.viewPager, list.toTypedArray())
            // Only the first title is bolded, matching the fixed start page 0; index 0 exists
            // because this branch requires a non-empty list.
            bindingView.tabLayout.getTitleView(0).getPaint().setFakeBoldText(true)
        } else {
            bindingView.tabLayout.visibility = View.GONE
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {

    }

    /**
     * Status 1 hides the tip; any other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

}
