package fragment

import adapter.MarketStateAdapter
import android.view.View
import app.AppConfig
import base.BaseFragment
import com.meldatro.R
import com.meldatro.databinding.TabPagerLayoutBinding
import utils.CommonUtils

/**
 * Markets tab of MainActivity: one overview page per enabled market (HK, US, CN), built by
 * MarketStateAdapter under a tab strip.
 */
class HomeTabFragment(private val layoutRes: Int = R.layout.layout_trade_account) :
    BaseFragment<TabPagerLayoutBinding>() {

    override fun getLayoutRes(): Int = layoutRes

    override fun initView() {
        // Tabs are added in the order HK, US, CN, and only for enabled markets, as on the
        // simulated trading screen.
        val titles = ArrayList<String>()
        if (AppConfig.containsHkMarket()) {
            titles.add(CommonUtils.getString(mContext, R.string.E8))
        }
        if (AppConfig.isUsTradeSupported()) {
            titles.add(CommonUtils.getString(mContext, R.string.Kp))
        }
        if (AppConfig.containsCnMarket()) {
            titles.add(CommonUtils.getString(mContext, R.string.N))
        }
        // With one market the tab strip is hidden and its page is shown alone.
        bindView.frameContainer.visibility = if (titles.size < 2) View.GONE else View.VISIBLE
        if (titles.isNotEmpty()) {
            bindView.viewPager.adapter = MarketStateAdapter(this, titles)
            bindView.viewPager.offscreenPageLimit = titles.size
            bindView.tabLayout.setViewPager(bindView.viewPager, titles)
        }
    }

    override fun initData() {
    }

    /**
     * The overview pages get network changes themselves, through BaseFragment.
     */
    override fun network(state: Int) {
    }
}
