/*
 * Builds a tabbed pager whose tab titles depend on which markets AppConfig enables, then opens the
 * tab whose market code equals the "marketType" intent extra. One title list feeds both the pager
 * adapter and the tab layout, so tab i always maps to page i. Network status changes only toggle
 * the title bar tip.
 */
package activity

import adapter.MarkHotStockPagerAdapter
import android.os.Bundle
import android.view.View
import app.AppConfig
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.TabPagerBinding10
import utils.CommonUtils

class MarkHotStockActivity(
    private val layoutRes: Int = R.layout.j0
) : BaseActivity<TabPagerBinding10>() {
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives an empty string, so no title's code matches and the pager keeps
        // its default first page.
        val marketType = intentExtras.getString("marketType","")

        val list: ArrayList<String> = ArrayList()

        if (AppConfig.containsHkMarket()) {
            list.add(CommonUtils.getString(this, R.string.E8))
        }

        if (AppConfig.isUsTradeSupported()) {
            list.add(CommonUtils.getString(this, R.string.Kp))
        }

        // With zero or one title the container is hidden; for example, only one market enabled
        // gives size 1 and GONE.
        if (list.size < 2) {
            bindingView.flContainer.visibility = View.GONE
        } else {
            bindingView.flContainer.visibility = View.VISIBLE
        }

        val adapter = MarkHotStockPagerAdapter(this, supportFragmentManager, list)
        bindingView.viewPager.setAdapter(adapter)

        bindingView.tabLayout.setViewPager(bindingView.viewPager, list.toTypedArray())

        for (i in list.indices) {
            // Each title is mapped back to a market code; the first match moves pager and tab
            // together so they stay in sync.
            val marketCode = CommonUtils.instance.getMarketCodeFromName(this, list.get(i))
            if (marketType == marketCode) {
                bindingView.viewPager.setCurrentItem(i)
                bindingView.tabLayout.setCurrentTab(i)
                break
            }
        }

        // A limit equal to the page count keeps every page retained once created.
        bindingView.viewPager.setOffscreenPageLimit(list.size)
    }

    override fun getLayoutRes(): Int {
       return layoutRes
    }

    override fun initData() {

    }

    override fun network(status: Int) {
        // Status 1 hides the tip; any other value shows it.
        if (status == 1) {
            bindingView.titleBar.hideTip()
        } else {
            bindingView.titleBar.showTip()
        }
    }

}
