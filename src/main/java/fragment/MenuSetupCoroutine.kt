/*
 * Fills the market overview's menu grid from a paged menu result and routes taps on its items. On
 * the first non-empty list it builds the adapter, a three-column grid, its spacing and one click
 * listener. The listener opens a native screen chosen by the item's key when its type is 1, and
 * otherwise loads the item's URL in a web view. An empty list hides the grid.
 */
package fragment

import activity.CalendarActivity
import activity.CompanyActionActivity
import activity.IPOActivity
import activity.LoginActivity
import activity.MarkHotStockActivity
import activity.RankListActivity
import activity.SimulateTradingActivity
import activity.TopGainActivity
import activity.WarrantsCenterActivity
import activity.WebViewActivity
import adapter.MenuRvAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.AppConstants
import bean.HttpResult
import bean.MenuBean
import bean.PageListBean
import com.meldatro.R
import utils.CommonUtils
import utils.LogUtils
import views.decoration.OptionRecommendDecoration

internal fun MarketOverviewFragment.setupMenu(result: HttpResult<PageListBean<MenuBean>>) {
    // A null data or list leaves the grid as it was; only a present list decides between showing
    // and hiding it.
    result.data?.list?.let { menuList ->
        if (menuList.isNotEmpty()) {
            getBindView().rvMenu.visibility = View.VISIBLE
            // Setup runs only while menuAdapter is null, so a later non-empty result just makes
            // the grid visible and keeps the adapter's current items; the decoration and listener
            // are likewise added once.
            if (menuAdapter == null) {
                menuAdapter = MenuRvAdapter(R.layout.item_menu, menuList.toMutableList())
                getBindView().rvMenu.adapter = menuAdapter
                // The decoration below is also given 3 columns, matching this span count.
                getBindView().rvMenu.layoutManager = GridLayoutManager(context, 3)
                getBindView().rvMenu.addItemDecoration(
                    OptionRecommendDecoration(
                        CommonUtils.ptToPx(getMContext(), 24f),
                        CommonUtils.ptToPx(getMContext(), 20f),
                        3
                    )
                )
                menuAdapter!!.setOnItemClickListener { _, _, position ->
                    val menuBean = menuAdapter!!.data[position]
                    if (menuBean.type == 1) {
                        // 原生页面
                        when (menuBean.key) {
                            // A type-1 item with no key does nothing when tapped.
                            null -> {}
                            "simulateTrade" -> {
                                // Login is checked on each tap; logged-out users get the login
                                // screen instead.
                                if (isLogin()) {
                                    startActivity(SimulateTradingActivity::class.java)
                                } else {
                                    startActivity(LoginActivity::class.java)
                                }
                            }
                            "hotStock" -> {
                                val bundle = Bundle()
                                // The hot stock, ETF and volatile stock screens are all opened for
                                // the HK market.
                                bundle.putString("marketType", "HK")
                                startActivity(MarkHotStockActivity::class.java, bundle)
                            }
                            "calendar" -> startActivity(CalendarActivity::class.java)
                            "ETF" -> {
                                val bundle = Bundle()
                                bundle.putString("marketType", "HK")
                                bundle.putInt("class", 0)
                                // Besides the market and class 0, ETF passes true under the holder
                                // parameter key.
                                bundle.putBoolean(AppConstants.ParamKeys.holder.value(), true)
                                startActivity(TopGainActivity::class.java, bundle)
                            }
                            "IPO" -> {
                                val bundle = Bundle()
                                // IPO passes the exchange under the key market, not marketType.
                                bundle.putString("market", "HKEX")
                                startActivity(IPOActivity::class.java, bundle)
                            }
                            "warrants" -> {
                                val bundle = Bundle()
                                bundle.putInt("type", 2)
                                startActivity(WarrantsCenterActivity::class.java, bundle)
                            }
                            "companyAction" -> startActivity(CompanyActionActivity::class.java)
                            "volatileStock" -> {
                                val bundle = Bundle()
                                bundle.putString("marketType", "HK")
                                startActivity(RankListActivity::class.java, bundle)
                            }
                            else -> LogUtils.debug("TradeFragment,---没有对应key的原生页面")
                        }
                    } else {
                        // H5
                        val bundle = Bundle()
                        // Any type other than 1 is treated as a web page; the URL is passed as
                        // read, even if null.
                        bundle.putString("url", menuBean.url)
                        startActivity(WebViewActivity::class.java, bundle)
                    }
                }
            }
        }else{
            getBindView().rvMenu.visibility = View.GONE
        }
    }
}

/** The menu grid of this layout. */
private val com.meldatro.databinding.ChartSlidingTabBinding.rvMenu get() = recyclerViewThird
