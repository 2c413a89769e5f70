/*
 * Builds a tab-and-pager screen whose tabs depend on which markets AppConfig enables. initView
 * collects one title for each enabled market, passes the list to ActionPagerAdapter, and then
 * binds the tab strip to the pager. network and initData do nothing in this class.
 */
package activity

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import adapter.ActionPagerAdapter
import app.AppConfig
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.TabPagerBinding
import utils.CommonUtils

class CompanyActionActivity (@LayoutRes private val layoutRes: Int = R.layout.N,
): BaseActivity<TabPagerBinding>() {
    override fun network(status: Int) {
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The add order below fixes the tab order, and so the index each page has in the adapter.
        val titles: MutableList<String> = ArrayList()

        if (AppConfig.containsHkMarket()) {
            titles.add(CommonUtils.getString(this, R.string.E8))
        }
        if (AppConfig.isUsTradeSupported()) {
            titles.add(CommonUtils.getString(this, R.string.Kp))
        }
        if (AppConfig.containsCnMarket()) {
            titles.add(CommonUtils.getString(this, R.string.o9))
        }

        if (titles.size > 0) {
            // With only one title there is nothing to switch between, so the tab strip is hidden.
            if (titles.size == 1) {
               getBindingView().tabLayout.visibility = View.GONE
            } else {
                getBindingView().tabLayout.visibility = View.VISIBLE
            }
            val adapter = ActionPagerAdapter(this, titles)
            getBindingView().viewPager.setAdapter(adapter)
            getBindingView().viewPager.setCurrentItem(0)
            // The offscreen limit equals the tab count, so every page stays alive once created;
            // with 3 titles, all three are kept.
            getBindingView().viewPager.setOffscreenPageLimit(titles.size)

            getBindingView().tabLayout.setViewPager(getBindingView().viewPager,titles)
            // Bolds tab 0 to match setCurrentItem(0). This relies on at least one title, which the
            // size check above guarantees.
            getBindingView().tabLayout.getTitleView(0).getPaint().setFakeBoldText(true)
        } else {
            // When no market is enabled, no adapter is set and the pager stays empty.
            getBindingView().tabLayout.visibility = View.GONE

        }

    }

    override fun initData() {
    }
}
