/*
 * Picks the fragment for a stock-detail tab by comparing the tab's title with localized strings.
 * It keeps one lazily created instance per fragment kind, so the same object is shown, refreshed
 * and fed data. getItem decides by title together with greyFlag and securityType, and refreshItem
 * repeats the title mapping to reload a page. The remaining methods push details or market status
 * into the quote or IPO fragment, chosen by the same greyFlag and securityType rules. The
 * base-class flag 1 resumes only the current page.
 */
package adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import base.BaseFragment
import base.FragmentFactory
import bean.MarketStatusBean
import bean.StockDetailsBean
import com.meldatro.R
import fragment.CommentListFragment
import fragment.CompanyProfileFragment
import fragment.IpoDetailFragment
import fragment.NewsFragment
import fragment.NoticeFragment
import fragment.StockDetailFragment
import fragment.StockQuoteFragment
import fragment.TradeFragment3
import fragment.WarrantsFragment
import utils.CommonUtils

/**
 * Pager adapter for stock detail tabs.
 */
class StockDetailPagerAdapter2(
    val mContext: Context,
    fragmentManager: FragmentManager,
    private val titles: List<String>,
    private val market: String,
    private val symbol: String,
    private val securityType: String,
    private val greyFlag: Int?
) : FragmentStatePagerAdapter(fragmentManager, 1) {

    /**
     * When true, the arguments for the warrants page also carry type 2.
     */
    private var typeFlag = false
    /**
     * Starts at the constructor's greyFlag, but getItem and the other methods read greyFlag itself
     * rather than this field.
     */
    var currentGreyFlag: Int? = greyFlag

    /**
     * Each lazy fragment is built on first access and reused afterwards, so getItem returns the
     * same instance for a title on every call and the refresh and update methods reach that same
     * object. Touching one in those methods also creates it if no page has been built yet.
     */
    val warrantsFragment by lazy {
        FragmentFactory.newClassInstance(WarrantsFragment::class.java)
    }
    private val quotesFragment by lazy {
        FragmentFactory.newClassInstance(StockDetailFragment::class.java)
    }
    private val quotesIPOFragment by lazy {
        FragmentFactory.newClassInstance(IpoDetailFragment::class.java)
    }
    private val newsFragment by lazy {
        FragmentFactory.newClassInstance(NewsFragment::class.java)
    }
    val userFragment by lazy {
        FragmentFactory.newClassInstance(CommentListFragment::class.java)
    }
    private val noticeFragment by lazy {
        FragmentFactory.newClassInstance(NoticeFragment::class.java)
    }
    private val financeFragment by lazy {
        FragmentFactory.newClassInstance(TradeFragment3::class.java)
    }
    private val quotesIndexFragment by lazy {
        FragmentFactory.newClassInstance(StockQuoteFragment::class.java)
    }
    private val summaryFragment by lazy {
        FragmentFactory.newClassInstance(CompanyProfileFragment::class.java)
    }

    /**
     * The branches compare the title with resource strings resolved at call time, and the first
     * match wins. Any title that matches none of them falls through to the company profile.
     */
    override fun getItem(position: Int): Fragment {
        var fragment: BaseFragment<*>? = null
        val title = titles[position]

        when (title) {
            CommonUtils.getString(mContext, R.string.Y8) -> {
                // The IPO fragment is returned, without arguments, unless greyFlag is 2, 3 or 4. A
                // null or 1 returns it here, so the later non-null assertion is reached only for
                // those three values.
                if (greyFlag == null || greyFlag != 3) {
                    if (greyFlag == null || greyFlag != 2) {
                        if (greyFlag == null || greyFlag != 4) {
                            return quotesIPOFragment
                        }
                    }
                }

                val bundle = Bundle().apply {
                    putString("symbol", symbol)
                    putString("market", market)
                    putString("securityType", securityType)
                    putInt("greyFlag", greyFlag!!)
                }

                // Security type 2 gets the StockQuoteFragment and any other value gets the
                // StockDetailFragment; updateStockDetails and updateMarketStatus follow the same
                // split.
                if (securityType == "2") {
                    quotesIndexFragment.arguments = bundle
                    fragment = quotesIndexFragment
                } else {
                    quotesFragment.arguments = bundle
                    fragment = quotesFragment
                }
            }

            CommonUtils.getString(mContext, R.string.Xs) -> {
                val bundle = Bundle().apply {
                    putString("symbol", symbol)
                    putString("market", market)
                    putString("securityType", securityType)
                }
                newsFragment.arguments = bundle
                fragment = newsFragment
            }

            CommonUtils.getString(mContext, R.string.Ff) -> {
                val bundle = Bundle().apply {
                    putString("symbol", symbol)
                    putString("market", market)
                    putString("securityType", securityType)
                }
                userFragment.arguments = bundle
                fragment = userFragment
            }

            CommonUtils.getString(mContext, R.string.F6) -> {
                val bundle = Bundle().apply {
                    putString("symbol", symbol)
                    putString("market", market)
                    putString("securityType", securityType)
                }
                noticeFragment.arguments = bundle
                fragment = noticeFragment
            }

            CommonUtils.getString(mContext, R.string.yd) -> {
                val bundle = Bundle()
                if (typeFlag) {
                    bundle.putInt("type", 2)
                }
                bundle.putString("symbol", symbol)
                bundle.putString("market", market)
                bundle.putString("securityType", securityType)
                warrantsFragment.arguments = bundle
                fragment = warrantsFragment
            }

            CommonUtils.getString(mContext, R.string.F2) -> {
                val bundle = Bundle().apply {
                    putString("symbol", symbol)
                    putString("market", market)
                    putString("securityType", securityType)
                }
                financeFragment.arguments = bundle
                fragment = financeFragment
            }

            else -> {
                val bundle = Bundle().apply {
                    putString("symbol", symbol)
                    putString("market", market)
                    putString("securityType", securityType)
                }
                summaryFragment.arguments = bundle
                fragment = summaryFragment
            }
        }

        return fragment
    }

    override fun getCount(): Int = titles.size

    /**
     * Reloads the page at position using the same title mapping as getItem. For the quote title
     * only StockDetailFragment is refreshed, and only once it is added, so IPO and index quote
     * pages are left alone. The other branches call their fragment without an isAdded check.
     */
    fun refreshItem(position: Int) {
        val title = titles[position]
        when (title) {
            CommonUtils.getString(mContext, R.string.Y8) -> if (quotesFragment.isAdded) quotesFragment.refreshData()
            CommonUtils.getString(mContext, R.string.Xs) -> newsFragment.refresh()
            CommonUtils.getString(mContext, R.string.Ff) -> userFragment.refresh()
            CommonUtils.getString(mContext, R.string.F6) -> noticeFragment.refresh()
            CommonUtils.getString(mContext, R.string.yd) -> warrantsFragment.refresh()
            CommonUtils.getString(mContext, R.string.F2) -> financeFragment.reloadIfShown()
            else -> summaryFragment.reloadIfShown()
        }
    }

    /**
     * Passes details to the IPO fragment only when greyFlag is not 2, 3 or 4 and the fragment is
     * added, which mirrors the rule in getItem. A null bean counts as none of those values and is
     * passed through.
     */
    fun onStockDetailsChanged(bean: StockDetailsBean?) {
        if (bean?.greyFlag == null || bean.greyFlag != 2) {
            if (bean?.greyFlag == null || bean.greyFlag != 3) {
                if (bean?.greyFlag == null || bean.greyFlag != 4) {
                    if (quotesIPOFragment.isAdded) {
                        quotesIPOFragment.bindIpoInfo(bean)
                    }
                }
            }
        }
    }

    /**
     * Routes by securityType as getItem does, with no isAdded check, so calling it for a page that
     * was never shown builds that fragment lazily.
     */
    fun updateStockDetails(bean: StockDetailsBean?) {
        if (securityType == "2") {
            quotesIndexFragment.updateStockDetails(bean)
        } else {
            quotesFragment.bindStockDetails(bean)
        }
    }

    /**
     * Index securities (type 2) get no market status; for any other type, StockDetailFragment
     * receives it only once it is added.
     */
    fun updateMarketStatus(bean: MarketStatusBean?) {
        if (securityType != "2") {
            if (quotesFragment.isAdded) {
                quotesFragment.onMarketStatusUpdate(bean)
            }
        }
    }
}
