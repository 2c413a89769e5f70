/*
 * Supplies pages for a stock detail pager from its titles. The title equal to string Se gets an
 * MxTradeFragment, and every other title, including Wl, gets the TradeDetailFragment. Both
 * fragments are single lazily created instances, so getItem returns the same object each time and
 * replaces its arguments with symbol, market, securityType and greyFlag. refreshCurrent reaches
 * those same instances by position, not by title.
 */
package adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import base.FragmentFactory
import bean.MarketStatusBean
import bean.StockDetailsBean
import com.meldatro.R
import fragment.MxTradeFragment
import fragment.TradeDetailFragment
import utils.CommonUtils

class StockDetailPagerAdapter(
    val mContext: Context,
    fragmentManager: FragmentManager,
    private val titles: List<String>,
    private val market: String,
    private val symbol: String,
    private val securityType: String,
    private val greyFlag: Int
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Created once on first use and reused for every title other than Se, so such titles share
     * this instance and its latest arguments.
     */
    private val shidangQuotesFragment: TradeDetailFragment by lazy {
        FragmentFactory.newClassInstance(TradeDetailFragment::class.java)
    }

    private val mxQuotesFragment: MxTradeFragment by lazy {
        FragmentFactory.newClassInstance(MxTradeFragment::class.java)
    }

    override fun getItem(position: Int): Fragment {
        // Titles are compared against strings resolved from mContext at call time, so matching
        // follows the current resources.
        return when (titles[position]) {
            CommonUtils.getString(mContext, R.string.Wl) -> {
                shidangQuotesFragment.arguments = Bundle().apply {
                    putString("symbol", symbol)
                    putString("market", market)
                    putString("securityType", securityType)
                    putInt("greyFlag", greyFlag)
                }
                shidangQuotesFragment
            }

            CommonUtils.getString(mContext, R.string.Se) -> {
                mxQuotesFragment.arguments = Bundle().apply {
                    putString("symbol", symbol)
                    putString("market", market)
                    putString("securityType", securityType)
                    putInt("greyFlag", greyFlag)
                }
                mxQuotesFragment
            }

            else -> {
                shidangQuotesFragment.arguments = Bundle().apply {
                    putString("symbol", symbol)
                    putString("market", market)
                    putString("securityType", securityType)
                    putInt("greyFlag", greyFlag)
                }
                shidangQuotesFragment
            }
        }
    }

    override fun getCount(): Int = titles.size

    /**
     * Position 0 reloads the TradeDetailFragment and position 1 refreshes the MxTradeFragment,
     * which assumes that page order. Any other position does nothing.
     */
    fun refreshCurrent(position: Int) {
        when (position) {
            0 -> shidangQuotesFragment.reloadData()
            1 -> mxQuotesFragment.refresh()
            else -> {

            }
        }
    }

    fun onStockDetailsChanged(bean: StockDetailsBean?) {

    }

    fun onMarketStatusChanged(bean: MarketStatusBean?) {

    }
}
