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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.flyco.tablayout.listener.OnTabSelectListener
import utils.CommonUtils
import utils.NetworkMonitor
import utils.StockKeyBuilder
import views.appbar.AppBarStateChangeListener

/**
 * Home market page: a banner pager, a horizontal list of recommended plates and a tabbed news
 * pager. The layout resource can be passed in and defaults to R.layout.u2.
 */
class HomeMarketFragment(private val layoutRes: Int = R.layout.u2) : BaseFragment<HomePageBinding>(), View.OnClickListener{
    private var scrollState: AppBarStateChangeListener.State? = null
    private val adapter: RecommendPlateAdapter by lazy {
        RecommendPlateAdapter(null).apply {
            addChildClickViewIds(R.id.B8)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.B8) {
                    val plateBean = data[position]
                    // Plates without a leading stock quote, or whose market is restricted, do not
                    // open the detail page.
                    val leadUp = plateBean.plateQuote?.leadUp ?: return@setOnItemChildClickListener
                    if (CommonUtils.isMarketRestricted(mContext, leadUp.market)) {
                        return@setOnItemChildClickListener
                    }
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
                    // The recommended list always opens plate detail with plateType 2 and
                    // isPreferred true.
                    bundle.putInt("plateType", 2)
                    bundle.putBoolean("isPreferred", true)
                    startActivity(PlateDetailActivity::class.java, bundle)
                }
            }
            //板块股票点击监听事件
            setOnItemStockClickListener(StockClickListener(this@HomeMarketFragment))
        }
    }

    private val backRun: Runnable by lazy {
        Runnable {
            // Resets the reselect counter, so a later double tap is needed to scroll to the top
            // again.
            clickCount = 0
            EventBus.getDefault().post(BackTopEvent())
        }
    }

    //获取广播消息的数量
    private var unreadCount: Int = 0
    private var clickCount: Int = 0

    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
        // Banner and plate requests run as separate coroutines, so neither waits for the other and
        // either may finish first.
        lifecycleScope.launch(Dispatchers.Default) {
            val httpResult = withContext(Dispatchers.Default) {
                loadBanner()
            }
            // Only code 1 counts as success; otherwise the banner keeps its current data.
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    processBannerData(httpResult)
                }
            }
        }
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            val httpResult = withContext(Dispatchers.Default) {
                loadPlates(params)
            }
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    processPlateListData(httpResult)
                }
            } else {
                withContext(Dispatchers.Main) {
                    bindView.refreshLayout.finishRefresh()
                }
            }
        }
    }

    override fun initView() {
        val bannerView: BannerViewPager<BannerBean, BannerImageAdapter> = bindView.bannerPager.apply {
            //设置适配器
            setAdapter(BannerImageAdapter())
            h0(CommonUtils.dpToPx(5f))
            l0(
                CommonUtils.dpToPx(5f),
                CommonUtils.dpToPx(16f)
            )
            d0(CommonUtils.dpToPx(5f))
            //设置生命周期观察者
            setLifecycleRegistry(lifecycle)
            //设置点击监听
            setOnPageClickListener { view, position ->
                val bannerBean = data[position]
                // Banners with a blank link ignore clicks; login-required banners send logged-out
                // users to the login page instead.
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
            p(arrayListOf(BannerBean("", "", false)))
        }

        //设置推荐板块的滚动列表
        bindView.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        bindView.recyclerView.adapter = adapter

        //设置上面的滚动列表
        bindView.vp.getChildAt(0)?.apply {
            // The overscroll glow is turned off only if the pager's first child is a RecyclerView.
            if (this is RecyclerView) {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
        // The news channel decides the tab titles; both sets have four entries.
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
        bindView.vp.adapter = GenericFragmentAdapter(this, NewsListFragment::class.java, mTitles)
        bindView.vp.setCurrentItem(0, false)
        //绑定viewPager添加适配器
        bindView.tabLayout.setViewPager(bindView.vp, mTitles)
        //默认显示第一页数据加粗
        bindView.tabLayout.getTitleView(0).paint.isFakeBoldText = true
        // Keeps every tab page alive, so switching tabs does not rebuild the news lists.
        bindView.vp.offscreenPageLimit = mTitles.size
        bindView.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(i: Int) {
            }

            override fun onTabReselect(i: Int) {
                //折叠状态下连续点击标签时回到顶部
                if (scrollState == AppBarStateChangeListener.State.COLLAPSED) {
                    // The first reselect only counts; the second and later ones post backRun.
                    clickCount++
                    if (clickCount > 1) {
                        // Removing the pending post first means rapid taps trigger a single
                        // scroll-to-top, 50 ms after the last tap.
                        bindView.tabLayout.removeCallbacks(backRun)
                        bindView.tabLayout.postDelayed(backRun, 50)
                    }
                }
            }
        })

        //设置Appbar状态监听
        bindView.appbar.addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // Saved so onTabReselect can tell whether the app bar is collapsed.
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
        bindView.refreshLayout.setOnRefreshListener { refreshlayout ->
            EventBus.getDefault().post(RefreshEvent())
            // Pull-to-refresh reruns both the banner and plate requests.
            initData()
        }
        bindView.coverImage.setOnClickListener(this)
        bindView.frameContainer.setOnClickListener(this)
        bindView.bottomLayout.setOnClickListener(this)
        bindView.skinText.setOnClickListener(this)
        bindView.listLayout.setOnClickListener(this)
    }

    override fun network(status: Int) {
        if (isShow) {
            refreshLoginTip()
            // Data is loaded on a network change only if it was never loaded and status is 1.
            if (!isDataInitiated && status == 1) {
                initData()
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view maps to 0, which matches no branch.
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
        // The count is stored even while hidden, so onResume can show it later.
        unreadCount = count
        if (isShow) {
            if (unreadCount > 0) {
                // Counts over 99 show as "99+"; 0 or less hides the badge. For example, 150 shows
                // "99+" and 7 shows "7".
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

    fun updateAppBarOffset() {
        if (isShow) {
            val mBehavior = ((bindView.appbar.layoutParams) as CoordinatorLayout.LayoutParams).behavior
            if (mBehavior is AppBarLayout.Behavior) {
                // Moves the app bar up by the tab layout's y position so the tabs sit at the top.
                // This does nothing if the behavior is not AppBarLayout.Behavior.
                mBehavior.setTopAndBottomOffset(-bindView.tabLayout.y.toInt())
                //更新背景色
                bindView.topLayout.setBackgroundColor(
                    CommonUtils.getSkinColor(mContext, R.color.f)
                )
            }
        }
    }

    private fun updatePlateList(list: List<PlateBean>) {
        // An empty list neither refreshes rows nor sends requests.
        if (list.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.Default) {
                withContext(Dispatchers.Main) {
                    //通知板块列表进行刷新
                    list.indices.forEach {
                        // R.id.kc is passed as a payload, so each row gets a partial rebind
                        // instead of a full one.
                        adapter.notifyItemChanged(it, R.id.kc)
                    }
                    requestPlateList(list)
                }
            }
        }
    }

    private fun requestPlateList(list: List<PlateBean>) {
        list.indices.forEach { position ->
            val market = list[position].plateQuote?.leadUp?.market ?: ""
            val securityType = list[position].plateQuote?.leadUp?.securityType ?: ""
            val code = list[position].code ?: ""
            // Only plates with a market, security type and code get a request. Each runs in its
            // own coroutine and is matched back to its row by position.
            if (market.isNotEmpty() && securityType.isNotEmpty() && code.isNotEmpty()) {
                lifecycleScope.launch(Dispatchers.Default) {
                    loadPlateList(position, market, list)
                }
            }
        }
    }

    private fun updateLoginView() {
        if (NetworkMonitor.isNetworkAvailable()) {
            bindView.footerLayout.visibility = View.GONE
        } else {
            bindView.footerLayout.visibility = View.VISIBLE
        }
    }

    fun refreshLoginTip() {
        if (isShow) {
            //更新登录状态
            bindView.footerLayout.post { updateLoginView() }
        }
    }
}
