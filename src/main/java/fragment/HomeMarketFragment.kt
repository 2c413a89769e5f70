/*
 * Builds the home market screen: a banner pager, a horizontal list of recommended plates, tabbed
 * news pages under a collapsing app bar, and pull-to-refresh. initData fetches banners and page
 * data in two separate coroutines and applies each result on the main dispatcher. Plate rows are
 * filled in later: each PlateListLoader waits a delay based on its index, requests five quotes for
 * its plate, writes them into the shared PlateBean list and refreshes that row. The app bar
 * listener records scrollState, and the tab reselect handler reads it. clickCount and backRun
 * together turn repeated reselects into one BackTopEvent.
 */
package fragment

import activity.ConceptPlateActivity
import activity.LoginActivity
import activity.MineMessageActivity
import activity.PlateDetailActivity
import activity.SearchActivity
import activity.WebViewActivity
import adapter.BannerImageAdapter
import adapter.GenericFragmentAdapter
import adapter.RecommendPlateAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.UpDownSettings
import base.BaseFragment
import bean.BannerBean
import bean.PlateBean
import com.alibaba.fastjson.JSONObject
import com.google.android.material.appbar.AppBarLayout
import com.meldatro.R
import com.meldatro.databinding.HomePageBinding
import com.zhpan.bannerview.BannerViewPager
import event.BackTopEvent
import event.RefreshEvent
import http.ApiClientFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.flyco.tablayout.listener.OnTabSelectListener
import utils.CommonUtils
import utils.NetworkMonitor
import utils.StockKeyBuilder
import views.appbar.AppBarStateChangeListener
import android.content.Context
import android.content.Intent
import activity.MainActivity
import bean.BannerListBean
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.HttpException
import app.UserCache
import utils.LogUtils
import kotlinx.coroutines.delay

/**
 * layoutRes is returned by getLayoutRes and defaults to R.layout.u2. As the View.OnClickListener
 * for several views, the fragment routes clicks by view id in onClick.
 */
class HomeMarketFragment(private val layoutRes: Int = R.layout.u2) : BaseFragment<HomePageBinding>(), View.OnClickListener{
    /**
     * Stays null until the app bar listener first reports a state, so tab reselects do nothing
     * before that.
     */
    private var scrollState: AppBarStateChangeListener.State? = null
    /**
     * Lazy, so it is built on first use, either in initView or in onResume. Clicks on child views
     * with id B8 open PlateDetailActivity for that plate, and stock clicks inside a plate go to
     * StockClickListener.
     */
    internal val adapter: RecommendPlateAdapter by lazy {
        RecommendPlateAdapter(null).apply {
            addChildClickViewIds(R.id.B8)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.B8) {
                    val plateBean = data[position]
                    // If the plate has no quote or no leadUp entry, the click is ignored.
                    val leadUp = plateBean.plateQuote?.leadUp ?: return@setOnItemChildClickListener
                    // A true result from checkTradePermission stops the navigation.
                    if (CommonUtils.checkTradePermission(mContext, leadUp.market)) {
                        return@setOnItemChildClickListener
                    }
                    // Missing values fall back: name to "--", market to "", securityType to "1".
                    // plateType 2 and isPreferred true are fixed.
                    val bundle = Bundle()
                    bundle.putString(
                        "name",
                        plateBean.plateQuote?.name ?: "--"
                    )
                    bundle.putString("code", plateBean.code)
                    bundle.putString("market", leadUp.market ?: "")
                    bundle.putString(
                        "securityType",
                        leadUp.securityType ?: "1"
                    )
                    bundle.putInt("plateType", 2)
                    bundle.putBoolean("isPreferred", true)
                    startActivity(PlateDetailActivity::class.java, bundle)
                }
            }
            //板块股票点击监听事件
            setOnItemStockClickListener(StockClickListener(this@HomeMarketFragment))
        }
    }

    /**
     * A single lazy instance lets removeCallbacks cancel a pending run before a new one is posted.
     * Running it clears clickCount before posting BackTopEvent.
     */
    private val backRun: Runnable by lazy {
        Runnable {
            clickCount = 0
            EventBus.getDefault().post(BackTopEvent())
        }
    }

    //获取广播消息的数量
    private var unreadCount: Int = 0
    /**
     * Counts tab reselects made while the app bar is collapsed. Only backRun resets it.
     */
    private var clickCount: Int = 0

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Runs at start, on pull-to-refresh and from network(). The two requests are independent and
     * either may finish first.
     */
    override fun initData() {
        lifecycleScope.launch(Dispatchers.Default) {
            val httpResult = withContext(Dispatchers.Default) {
                fetchBannerList(mContext)
            }
            // Any code other than 1 leaves the current banners, such as the placeholder, in place.
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    // BannerUpdateLambda writes to the banner view, so it runs on Main.
                    BannerUpdateLambda(httpResult, this@HomeMarketFragment)()
                }
            }
        }
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            val httpResult = withContext(Dispatchers.Default) {
                ApiCallCoroutine(mContext, params)
            }
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    applyPageList(httpResult)
                }
            } else {
                // Without this, a failed page request would leave the refresh indicator running.
                withContext(Dispatchers.Main) {
                    bindView.refreshLayout.finishRefresh()
                }
            }
        }
    }

    override fun initView() {
        @Suppress("UNCHECKED_CAST")
        val bannerView = (bindView.bannerPager as BannerViewPager<BannerBean, BannerImageAdapter>).apply {
            //设置适配器
            setAdapter(BannerImageAdapter())
            setIndicatorSliderGap(CommonUtils.dpToPx(5f))
            setIndicatorSliderWidth(
                CommonUtils.dpToPx(5f),
                CommonUtils.dpToPx(16f)
            )
            setIndicatorHeight(CommonUtils.dpToPx(5f))
            //设置生命周期观察者
            setLifecycleRegistry(lifecycle)
            //设置点击监听
            setOnPageClickListener { view, position ->
                val bannerBean = data[position]
                if (bannerBean.link.isNullOrBlank()) {
                    return@setOnPageClickListener
                }
                if (bannerBean.isNeedLogin) {
                    if (!isLogin()) {
                        //如果没有登录，跳转到登录页面
                        startActivity(LoginActivity::class.java)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("url", bannerBean.link)
                        startActivity(WebViewActivity::class.java, bundle)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("url", bannerBean.link)
                    startActivity(WebViewActivity::class.java, bundle)
                }
            }
            //占位数据
            create(arrayListOf(BannerBean("", "", false)))
        }

        //设置推荐板块的滚动列表
        bindView.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        bindView.recyclerView.adapter = adapter

        //设置上面的滚动列表
        bindView.pagerTop.getChildAt(0)?.apply {
            if (this is RecyclerView) {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
        // findNewsChannel() picks one of two title sets. Both have four entries and share some
        // strings in different positions, so the same tab index can mean different pages.
        val mTitles = if (StockKeyBuilder.findNewsChannel() == "L") {
            arrayListOf(
                CommonUtils.getString(mContext, R.string.Wf),
                CommonUtils.getString(mContext, R.string.Mt),
                CommonUtils.getString(mContext, R.string.zv),
                CommonUtils.getString(mContext, R.string.ra)
            )
        } else {
            arrayListOf(
                CommonUtils.getString(mContext, R.string.zv),
                CommonUtils.getString(mContext, R.string.F6),
                CommonUtils.getString(mContext, R.string.xf),
                CommonUtils.getString(mContext, R.string.Mt)
            )
        }
        bindView.pagerTop.adapter = GenericFragmentAdapter(this, NewsListFragment::class.java, mTitles)
        bindView.pagerTop.setCurrentItem(0, false)
        //绑定viewPager添加适配器
        bindView.tabLayout.setViewPager(bindView.pagerTop, mTitles)
        //默认显示第一页数据加粗
        bindView.tabLayout.getTitleView(0).paint.isFakeBoldText = true
        // With a limit equal to the title count (four), every news page stays alive.
        bindView.pagerTop.offscreenPageLimit = mTitles.size
        bindView.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(i: Int) {
            }

            // Reselects count only while collapsed. The first reselect just counts. From the
            // second on, any pending backRun is cancelled and a new one is posted 50 ms later. For
            // example, two quick taps give clickCount 2, then one BackTopEvent, and the count
            // resets to 0.
            override fun onTabReselect(i: Int) {
                //折叠状态下连续点击标签时回到顶部
                if (scrollState == AppBarStateChangeListener.State.COLLAPSED) {
                    clickCount++
                    if (clickCount > 1) {
                        bindView.tabLayout.removeCallbacks(backRun)
                        bindView.tabLayout.postDelayed(backRun, 50)
                    }
                }
            }
        })

        //设置Appbar状态监听
        bindView.appBar.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            // Stores the state for onTabReselect and sets the top bar's skin color: j when
            // collapsed, f in every other state.
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                scrollState = state
                if (scrollState == AppBarStateChangeListener.State.COLLAPSED) {
                    bindView.topLayout.setBackgroundColor(
                        CommonUtils.getSkinColor(mContext, R.color.j)
                    )
                } else {
                    bindView.topLayout.setBackgroundColor(
                        CommonUtils.getSkinColor(mContext, R.color.f)
                    )
                }
            }

            override fun onOffsetChanged(appBarLayout: AppBarLayout?) {
            }
        })
        // RefreshEvent is posted first, then both requests in initData run again.
        bindView.refreshLayout.setOnRefreshListener { refreshlayout ->
            EventBus.getDefault().post(RefreshEvent())
            initData()
        }
        bindView.coverImage.setOnClickListener(this)
        bindView.frameContainer.setOnClickListener(this)
        bindView.bottomLayout.setOnClickListener(this)
        bindView.skinText.setOnClickListener(this)
        bindView.listLayout.setOnClickListener(this)
    }

    /**
     * Does nothing while the fragment is not shown. Data loads again only if it was never
     * initiated and status is 1.
     */
    override fun network(status: Int) {
        if (isShow) {
            refreshLoginTip()
            if (!isDataInitiated && status == 1) {
                initData()
            }
        }
    }

    /**
     * A null view maps to id 0, which matches no branch. The pb branch requires login and
     * otherwise opens LoginActivity. The qa branch opens a web page whose URL is built from
     * getBaseH5Url2().
     */
    override fun onClick(v: View?) {
        when (v?.id ?: 0) {
            R.id.bh -> startActivity(SearchActivity::class.java)
            R.id.pb -> {
                if (isLogin()) {
                    startActivity(MineMessageActivity::class.java)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }

            R.id.Sb -> startActivity(ConceptPlateActivity::class.java)

            R.id.qa -> {
                val bundle = Bundle()
                bundle.putString("url", "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/live/live")
                startActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    /**
     * Shows the unread count again because updateMessageIcon only stores the count while the
     * fragment is hidden. The up/down color mode is re-read in case it changed elsewhere.
     */
    override fun onResume() {
        super.onResume()
        //处理信息图标消息
        updateMessageIcon(unreadCount)
        //登录界面显示状态
        refreshLoginTip()
        //设置股票的涨跌是显示什么颜色
        adapter.setDisplayMode(UpDownSettings.getUpDown())
    }

    @SuppressLint("SetTextI18n")
    fun updateMessageIcon(count: Int) {//0表示没有未读消息      >0 表示未读消息数
        unreadCount = count
        if (isShow) {
            if (unreadCount > 0) {
                if (unreadCount > 99) {
                    bindView.dinTextSecond.text =  "99+"
                } else {
                    bindView.dinTextSecond.text =  "$unreadCount"
                }
                bindView.dinTextSecond.visibility = View.VISIBLE
            } else {
                bindView.dinTextSecond.text = ""
                bindView.dinTextSecond.visibility = View.GONE
            }
        }
    }

    /**
     * Moves the app bar up by the tab layout's y position, which brings the tabs to the top, then
     * resets the top bar to color f. This only happens when the behavior is an
     * AppBarLayout.Behavior.
     */
    fun updateAppBarOffset() {
        if (isShow) {
            val mBehavior = ((bindView.appBar.layoutParams) as CoordinatorLayout.LayoutParams).behavior
            if (mBehavior is AppBarLayout.Behavior) {
                mBehavior.setTopAndBottomOffset(-bindView.tabLayout.y.toInt())
                //更新背景色
                bindView.topLayout.setBackgroundColor(
                    CommonUtils.getSkinColor(mContext, R.color.f)
                )
            }
        }
    }

    /**
     * An empty list does nothing. Rows 0 to size-1 are notified with payload R.id.kc, which
     * assumes list indices match adapter positions. After that, the per-plate quote requests
     * start.
     */
    internal fun updatePlateList(list: List<PlateBean>) {
        if (list.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    //通知板块列表进行刷新
                    list.indices.forEach {
                        adapter.notifyItemChanged(it, R.id.kc)
                    }
                    requestPlateList(list)
                }
            }
        }
    }

    // Loads the plates' quotes first; requestPlateList needs each plate's leadUp market.
    fun callUpdatePlateList(list: List<PlateBean>) {
        lifecycleScope.launch { plateQuoteLoader(list, this@HomeMarketFragment) }
    }

    /**
     * A plate is skipped unless its market, securityType and code are all non-empty. Each
     * remaining plate gets its own loader on Default, keeping its list index.
     */
    private fun requestPlateList(list: List<PlateBean>) {
        list.indices.forEach { position ->
            val market = list[position].plateQuote?.leadUp?.market ?: ""
            val securityType = list[position].plateQuote?.leadUp?.securityType ?: ""
            val code = list[position].code ?: ""
            if (market.isNotEmpty() && securityType.isNotEmpty() && code.isNotEmpty()) {
                lifecycleScope.launch(Dispatchers.Default) {
                    PlateListLoader(position, market, list, this@HomeMarketFragment)()
                }
            }
        }
    }

    /**
     * The footer is shown only while no network is available.
     */
    private fun updateLoginView() {
        if (NetworkMonitor.isNetworkAvailable()) {
            bindView.footerLayout.visibility = View.GONE
        } else {
            bindView.footerLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Posting to footerLayout runs the update later on that view's message queue, not right away.
     */
    fun refreshLoginTip() {
        if (isShow) {
            //更新登录状态
            bindView.footerLayout.post { updateLoginView() }
        }
    }
}

/** Loads the quote list of one plate and refreshes its row on success. */
private class PlateListLoader(
  private val index: Int,
  private val market: String,
  private val plates: List<PlateBean>,
  private val fragment: HomeMarketFragment
) {
  /**
   * Requests start 20 ms apart by index, so index 3 waits 60 ms. Each request asks for page 1 with
   * five quotes, plateType 2 and empty field and order.
   */
  suspend operator fun invoke() {
    delay(20L * index)
    val params = JSONObject()
    params.put("market", market)
    val securityType = plates[index].plateQuote?.leadUp?.securityType ?: "1"
    params.put("securityType", securityType)
    val plateId = plates[index].code ?: ""
    params.put("plateId", plateId)
    params.put("plateType", 2)
    params.put("field", "")
    params.put("order", "")
    params.put("page", 1)
    params.put("pageSize", 5)
    // The context is read from the fragment each time the loader runs, not when it is built.
    val context = fragment.getMContext()
    val result: HttpResult<PageListBean<QuoteBean>> = withContext(Dispatchers.Default) {
      // Any failure of the request is turned into an error result instead of being thrown.
      val callResult: HttpResult<PageListBean<QuoteBean>> = try {
        LogUtils.d("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(fragment.getMContext(), 0).getPlateInfo(params)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        val failure: HttpResult<PageListBean<QuoteBean>> = HttpException.build(context, e)
        LogUtils.logTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        failure
      }
      // Failure codes only log, redirect or do nothing. Codes 1100201, 401 and 402 run their
      // redirects on Main. Codes 500 and 400 switch to Main but run nothing. For 4000, the message
      // is handled only when the stored "networkStatus" is 1, which is also the default. Any other
      // code except 1010110, 1010109 and 1010602 passes its message to logDebug.
      if (callResult.code != 1) {
        when (val code = callResult.code) {
          6 -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
          500 -> withContext(Dispatchers.Main) { }
          504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
          1100201 -> withContext(Dispatchers.Main) { LogoutRedirectLambda(callResult, context)() }
          400 -> withContext(Dispatchers.Main) { }
          401 -> withContext(Dispatchers.Main) { LoginRedirectLambda(context, callResult)(this) }
          402 -> withContext(Dispatchers.Main) { MainRedirectLambda(context)() }
          4000 -> {
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
              withContext(Dispatchers.Main) {
                callResult.msg?.let { CommonUtils.logDebug(it) }
              }
            }
          }
          4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
          4002 -> LogUtils.e("IO\u5f02\u5e38")
          else -> if (code != 1010110 && code != 1010109 && code != 1010602) {
            callResult.msg?.let { message ->
              withContext(Dispatchers.Main) { CommonUtils.logDebug(message) }
            }
          }
        }
      }
      callResult
    }
    // On success, the quotes are stored on the PlateBean at this index, which is an object in the
    // caller's list, and then that row is refreshed on Main. On failure, the plate keeps its
    // previous list.
    if (result.code == 1) {
      plates[index].list = result.data?.list
      withContext(Dispatchers.Main) { adapterRefreshAction(fragment, index) }
    }
  }
}

/** Applies banner data on the main dispatcher. */
private class BannerUpdateLambda(private val result: HttpResult<BannerListBean>, private val fragment: HomeMarketFragment) {
  suspend operator fun invoke() {
    // If data or its list is null, the banners are left unchanged.
    val dataList = result.data?.list ?: return
    fragment.getBindView().bannerPager.refreshData(dataList)
  }
}

/** Posts a counter logout event and opens MainActivity. */
private class MainRedirectLambda(private val context: Context?) {
  /**
   * CounterLogoutEvent is posted even when context is null. Only the MainActivity start, with type
   * 3 and isSkip true, depends on context.
   */
  suspend operator fun invoke() {
    EventBus.getDefault().post(CounterLogoutEvent())
    if (context == null) return
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
  }
}
