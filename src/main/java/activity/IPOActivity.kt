/*
 * Hosts a tabbed pager of four titled pages for one market type, taken from the marketType extra
 * or "HK" when the extra is absent. The toolbar's right title opens the IPO record list, but first
 * sends the user to a login screen if they are not logged in or not logged in for trading. The
 * toolbar tip follows the network status: 1 hides it and any other value shows it.
 */
package activity

import adapter.MarketTypePagerAdapter
import android.os.Bundle
import android.view.View
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.TabbedPagerBinding
import utils.CommonUtils

class IPOActivity(private val layoutRes: Int = R.layout.f1):
        BaseActivity<TabbedPagerBinding>() {
    override fun getLayoutRes(): Int = layoutRes

    /**
     * The checks run in order, app login first and then trade login, and only a user with both
     * reaches IPORecordListActivity.
     */
    private fun IPOActivity.openRecordOrLogin(view: View) {
        if (!this.isLogin()) this.baseStartActivity(LoginActivity::class.java, false)
        else if (!this.isLoginTrade()) this.baseStartActivity(LoginTRSCounterActivity::class.java, false)
        else this.baseStartActivity(IPORecordListActivity::class.java, false)
    }

    override fun initView(savedInstanceState: Bundle?) {

        val marketType = intentExtras.getString("marketType", "HK")

        val listTitle = arrayListOf(CommonUtils.getString(this, R.string.Wf),
            CommonUtils.getString(this, R.string.Zj),
            CommonUtils.getString(this, R.string.N4),
            CommonUtils.getString(this, R.string.ov))

        bindingView.toolbar.rightTitle.setOnClickListener{
            openRecordOrLogin(it)
        }


        val adapter = MarketTypePagerAdapter(supportFragmentManager, listTitle, marketType)

        bindingView.contentPager.adapter =adapter

        bindingView.contentPager.currentItem =0

        // Setting the off-screen limit to the number of titles keeps all four pages alive while
        // the user switches tabs.
        bindingView.contentPager.offscreenPageLimit  = listTitle.size

        bindingView.tabLayout.setViewPager(bindingView.contentPager, listTitle.toTypedArray())


    }

    override fun initData() {

    }

    override fun network(networkStatus: Int) {

        if (networkStatus == 1) {
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }

    }

}
