/*
 * Drives the trade tab by swapping one of three pages into frameContainer: an account list with
 * login entry points, a currency-tabbed pager for a logged-in type 2 account, or a single-tab
 * pager for a type 4 (trs) account. onResume and network changes read login flags from UserCache
 * and ViewUtil, confirm the account with a server check where needed, then call showLoginView,
 * showTradeLogin or showTrsLogin; when UserCache.isOpen() is false the open-account status flow
 * runs instead. loginType records which page the container holds and stops a repeated call from
 * rebuilding it. Logins and logouts also arrive as EventBus events, some posted by this fragment
 * itself, and the logout handlers end on the account list. Network calls run on Dispatchers.IO
 * inside lifecycleScope and switch to Dispatchers.Main before touching views.
 */
package fragment

import activity.LoginActivity
import activity.LoginCounterActivity
import activity.LoginTRSCounterActivity
import activity.MineMessageActivity
import activity.SearchActivity
import activity.WebViewActivity
import adapter.GenericFragmentAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.LanguageConfig
import app.UserCache
import base.BaseActivity
import base.BaseFragment
import bean.CounterBean
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meldatro.R
import com.meldatro.databinding.LottieStatusBinding
import com.meldatro.databinding.PlainLayoutBinding
import com.meldatro.databinding.TabPagerLayoutBinding
import com.meldatro.databinding.ThreeTextBinding2
import com.meldatro.databinding.TwoTextBinding4
import event.CounterAccountNoEvent
import event.JiaoYiSuccessEvent
import event.ThemeSuccess
import event.TrsCounterLoginSuccessEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.apiCallWithCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.LogoutPopWindow
import popWindow.SetRealInfoPopWindow
import popWindow.TrsLogoutPopWindow
import utils.AppLanguage
import utils.CommonUtils
import utils.LogUtils
import utils.NetworkMonitor
import views.LoginCounterViewList
import views.decoration.util.ViewUtil
import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import bean.RealInfoBean
import bean.TrsOpenStatus
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import http.HttpException

/**
 * Implements RealInfoCallback through onConfirm and handles the header clicks registered in
 * initView through onClick; layoutRes defaults to R.layout.fragment_trade and is what getLayoutRes
 * returns.
 */
class TradeFragment2(private val layoutRes: Int = R.layout.fragment_trade) : BaseFragment<LottieStatusBinding>()
    , SetRealInfoPopWindow.RealInfoCallback
    , View.OnClickListener {

    // Created on first use; shown by fetchRealInfo and supplementRefresh, and its confirm button
    // leads to onConfirm below.
    private val setRealInfoWindow by lazy  { SetRealInfoPopWindow(mContext, this) }


    // Inflated once with no parent and reused: showTradeLogin, showTrsLogin and loginStateUpdate1
    // add its root to frameContainer after emptying it, and showLoginView clears its pager
    // adapter.
    private val accountView: TabPagerLayoutBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.layout_trade_account,
            null,
            false
        )
    }



    override fun getLayoutRes() = layoutRes
    val logTag = "TradeFragment"


    // Which page frameContainer holds: -1 before any, 1 account list, 2 trade pager, 3 trs pager.
    // The show methods skip their rebuild when it already matches, and showLoginView sets it back
    // to 1 so the next login rebuilds.
    private var loginType = -1




    // Skips the header recolour while neither account type is logged in, so the transparent header
    // that applyLoginBackground sets for the account list is kept.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun themeSuccess(it: ThemeSuccess?) {
        it?.let {
            if(!UserCache.isLoginTradeAccount() && !UserCache.isLoginTrsTradeAccount()){
                return
            }
            applyThemeColors()
        }
    }


    // Builds the trs pager with a single tab backed by TradeTRSAccountFragment, only when
    // UserCache holds a token for targetAccountId; with no token only the theme colours and
    // container visibility change, and accountId and the title keep their earlier values.
    @SuppressLint("SetTextI18n")
    private fun initTrsAccount(targetAccountId: String) {
        // 重置背景状态
        applyThemeColors()
        LogUtils.h("${logTag},initTrsAccount")
        val titles = mutableListOf<String>()

        accountView.frameContainer.visibility = View.VISIBLE
        LogUtils.h("${logTag},titles=${titles}")
        val map = hashMapOf<String, String>()
        LanguageConfig.getLanguage()

        LogUtils.h("${logTag},UserCache.isLoginTrsTrade=${UserCache.isLoginTrsTradeAccount()}")
        LogUtils.h("${logTag},UserCache.hasTrsUserToken=${UserCache.getTrsUserToken(targetAccountId).isNotEmpty()}")
        if (UserCache.getTrsUserToken(targetAccountId).isNotEmpty()) {
            titles.add("港币")
            // With one title this keeps that single page alive.
            accountView.viewPager.offscreenPageLimit = titles.size
            val adapter = GenericFragmentAdapter(this, TradeTRSAccountFragment::class.java, titles, true)
            accountView.viewPager.setAdapter(adapter)
            accountView.viewPager.setCurrentItem(0, false)
            // Swiping is off, so the page changes only by code, such as the tab strip bound below
            // or tradeSuccess.
            accountView.viewPager.setUserInputEnabled(false)
            accountView.tabLayout.setViewPager(accountView.viewPager, titles)

            this.accountId= targetAccountId
            // The bracketed id in the title is what lets the title click in initView open the
            // account switch.
            getBindView().boldTitleText.text = "${getString(R.string.trade)}(${targetAccountId})"
        }
    }

    // Builds the trade pager with one PortfolioFragment page per allowed currency, labels the tabs
    // in the current language and shows the trade account id in the title.
    @SuppressLint("SetTextI18n")
    private fun initAccountMarket() {
        LogUtils.h("${logTag},initAccountMarket")
        val titles = ArrayList<String>()
        // Blank values are skipped; if marketData or any link of the chain is null, titles stays
        // empty and no pager is built, though the logout icon below is still wired.
        AppConfig.marketData?.order?.allowCurrencyList?.forEach {
            if (!it.value.isBlank()) {
                titles.add(it.value)
            }
        }
        // The tab container is hidden with fewer than two currencies; e.g. [HKD] hides it and
        // [HKD, USD] shows it.
        if (titles.size < 2) {
            accountView.frameContainer.visibility = View.GONE
        } else {
            accountView.frameContainer.visibility = View.VISIBLE
        }
        if (titles.size > 0) {
            LogUtils.h("${logTag},titles=${titles}")
            // currency code -> display name in the current language
            val map = HashMap<String?, String?>()
            val language = LanguageConfig.getLanguage()
            AppConfig.basicData?.system?.business?.currency?.forEach {
                if (!it.value.isNullOrBlank()) {
                    // A code lacking a translation for the language falls back to the code itself;
                    // e.g. with English selected, a code whose trans.en is null maps to the code.
                    when (language) {
                        AppLanguage.CHINESE.resolveCode() -> map[it.value] = it.trans?.zh_CN ?: it.value
                        AppLanguage.TC.resolveCode() -> map[it.value] = it.trans?.tc ?: it.value
                        else -> map[it.value] = it.trans?.en ?: it.value
                    }
                }
            }
            val transTitles = ArrayList<String>()
            for (title in titles) {
                // A code listed in allowCurrencyList but absent from the currency list gets the
                // label "???"; the adapter is still given the raw codes in titles, so page order
                // follows allowCurrencyList.
                transTitles.add(map[title] ?: "???")
            }
            LogUtils.h("${logTag},UserCache.isLoginTrade=${UserCache.isLoginTradeAccount()}")
            LogUtils.h("${logTag},UserCache.tradeId=${UserCache.getTradeId()}")
            accountView.viewPager.offscreenPageLimit = titles.size
            accountView.viewPager.setAdapter(GenericFragmentAdapter(this, PortfolioFragment::class.java, titles, true))
            accountView.viewPager.setCurrentItem(0, false)
            accountView.viewPager.setUserInputEnabled(false)
            LogUtils.h("${logTag},transTitles=${transTitles}")
            accountView.tabLayout.setViewPager(accountView.viewPager, transTitles)
            // Bolds the first tab's label, matching the page selected above.
            accountView.tabLayout.getTitleView(0).paint.isFakeBoldText = true
            // Overwrites accountId from UserCache, including a value handleLoginResult set just
            // before calling this.
            accountId = UserCache.getTradeId()
            getBindView().boldTitleText.text = "${getString(R.string.trade)}(${accountId})"
            applyThemeColors()
        }
        // Set again on every call; the header icon opens the logout confirmation, whose confirm
        // leads to logoutTradeAccount.
        getBindView().imageIcon1.setOnClickListener {
            if (!logoutPopWindow.isShowing) {
                logoutPopWindow.showPopupWindow()
            }
        }
    }

    // Logs the trs account out on the server behind a progress dialog.
    internal fun logoutTrsAccount(){
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val response = withContext(Dispatchers.IO) {
                apiCallWithCache(mContext, true) { ApiClientFactory.getDefaultApiNoContext().trsLogout() }
            }
            // Only code 1 counts as success; any other code just closes the progress dialog and
            // the page stays.
            if (response.code == 1) {
                // 主线程更新 UI
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    // This fragment's own tradeAccountsLogOut receives the event, logs every
                    // account out locally and shows the account list.
                    EventBus.getDefault().post((TrsCounterLogoutEvent("")))
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }

    }

    internal fun logoutTradeAccount() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val response = withContext(Dispatchers.IO) {
                apiCallWithCache(mContext, true) { ApiClientFactory.getApiOrEncrypted(mContext, true).logoutAccount() }
            }
            // Code 1 hands off to DismissAndHideLambda; any other code only closes the progress
            // dialog.
            if (response.code == 1) {
                // 主线程更新 UI
                withContext(Dispatchers.Main) {
                    DismissAndHideLambda(this@TradeFragment2)(this)
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    // Called when getTrsOpenStatus returns code 1; until then no click handler is set here on
    // addTrsLayout.
    fun setupAddTrsLayout() {
        loginCounterView.addTrsLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 10001)
            startActivity(WebViewActivity::class.java, bundle)
        }
    }




    // Paints the header and status views with the skin's header colour; account pages call this,
    // while the account list uses applyLoginBackground instead.
    fun applyThemeColors() {
        getBindView().linearLayout3.setBackgroundColor(CommonUtils.getSkinColor(mContext, R.color.header_background))
        getBindView().statusView.setBackgroundColor(CommonUtils.getSkinColor(mContext, R.color.header_background))
    }


    // Types 0 and 1 pick a drawable for linearLayout4 and any other value falls back to the page
    // background colour; only type 1 is passed in this fragment.
    fun applyLoginBackground(type: Int) {
        when (type) {
            0 -> getBindView().linearLayout4.setBackgroundResource(R.drawable.trade_header_bg)
            1 -> getBindView().linearLayout4.setBackgroundResource(R.drawable.trade_login_bg)
            else -> getBindView().linearLayout4.setBackgroundColor(mContext.getColor(R.color.page_background))
        }
        // Colour 0 is fully transparent, clearing what applyThemeColors set.
        getBindView().linearLayout3.setBackgroundColor(0)
        getBindView().statusView.setBackgroundColor(0)
    }




    // Account list shown by showLoginView; its adapter gets its row click in onResume once the
    // counter list loads.
    internal val loginCounterView: LoginCounterViewList by lazy {
        LoginCounterViewList(mContext, null)
    }
    // Id shown in brackets in the title; set by initTrsAccount, initAccountMarket and
    // handleLoginResult.
    var accountId: String = ""
    // Cleared by each showLoginView; trsLoginSuccess stores it wrapped in brackets,
    // accountLoginSuccess stores the bare number, and logoutByType(4) passes it on as it stands.
    var accountNo: String = ""

    internal val viewOpenInReview: PlainLayoutBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.view_open_in_review,
            null,
            false
        )
    }

    internal val viewOpenFail: ThreeTextBinding2 by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.view_open_fail,
            null,
            false
        )
    }

    // Built once on first use, so the market text reflects AppConfig and the language at that
    // moment.
    internal val openView: TwoTextBinding4 by lazy {
        DataBindingUtil.inflate<TwoTextBinding4>(
            LayoutInflater.from(mContext),
            R.layout.view_open_account,
            null,
            false
        ).apply {
            val buffer = StringBuffer()
            // Separator between the hk_stock and us_stock labels: "/" normally, "," for English;
            // before cn_stock "、" or "," is used instead. E.g. a non-English language with the
            // Hong Kong and China markets gives the two labels joined by "、".
            var symbol = "/"
            if (LanguageConfig.getLanguage() == "en") {
                symbol = ","
            }
            if(AppConfig.containsHkMarket()){
                buffer.append(CommonUtils.getString(context, R.string.hk_stock))
            }
            if (AppConfig.isUsTradeSupported()) {
                // A separator is added only when a label is already present, so the text never
                // starts with one.
                if (!buffer.isBlank()) {
                    buffer.append(symbol)
                }
                buffer.append(CommonUtils.getString(context, R.string.us_stock))
            }
            if (AppConfig.containsCnMarket()) {
                if (!buffer.isBlank()) {
                    buffer.append(if (LanguageConfig.getLanguage() == "en") "," else "、")
                }
                buffer.append(CommonUtils.getString(context, R.string.cn_stock))
            }
            leftText.text = buffer
        }
    }

    override fun initView() {
        val tradeType = activity?.intent?.getIntExtra("tradeType", 0)
        getBindView().imageIcon3.setOnClickListener(this)
        getBindView().frameLayout2.setOnClickListener(this)
        getBindView().linearLayout1.setOnClickListener {
            // The title holds a bracket only after an account page set it to trade(id);
            // updateTitleVisibility(false) resets it, so on the account list this click does
            // nothing.
            if (getBindView().boldTitleText.text.toString().contains("(") || getBindView().boldTitleText.text.toString().contains(")")) {
                // counters is cached from an earlier load; when it is empty the list is fetched
                // first and the switch runs from the success callback, while an error leaves the
                // click without effect.
                if (!counters.isEmpty()) {
                    showAccountSwitchDialog()
                } else {
                    getCounterList(object : BaseActivity.OnApiCallBack<List<CounterBean>> {
                        override suspend fun onSuccess(list: List<CounterBean>) {
                            this@TradeFragment2.counters = list
                            showAccountSwitchDialog()

                        }

                        override fun onError() {}
                    })
                }
            }
        }

    }

    override fun initData() {
    }

    // Returns early while hidden, so only the stored status changes then.
    override fun network(status: Int) {
        mNetworkStatus = status
        if (!isShow) return
        refreshTopLayoutVisibility()
        // Status 1 with data not yet initiated triggers the login-state check.
        if (status == 1 && !isDataInitiated) {
            refreshLoginState()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.frame_layout2 -> {
                showAddAccountDialog()
            }

            // Opens the counter login screen.
            R.id.image_icon3 -> startActivity(LoginCounterActivity::class.java)
            R.id.frame_layout3 -> startActivity(SearchActivity::class.java)
            R.id.frame_layout4 -> {
                if(isLogin()) {
                    startActivity(MineMessageActivity::class.java)
                } else {
                    // A user not logged into the market gets the login screen instead of messages.
                    startActivity(LoginActivity::class.java)
                }
            }
        }
    }


    // With the account open, the page comes from UserCache flags and two server calls; otherwise
    // only the open-account status is fetched.
    override fun onResume() {
        super.onResume()
        LogUtils.h("${logTag},showTradeAccountList=${UserCache.isShowTradeAccountList()}")
        LogUtils.h("${logTag},UserCache.isOpen=${UserCache.isOpen()},isLogin=${isLogin()}")
        LogUtils.h("${logTag},getLastTradeId=${ViewUtil.getLastTradeId()}")
        LogUtils.h("${logTag},getLastTradeType=${ViewUtil.getLastTradeType()}")
        LogUtils.h("${logTag},isLoginTrade=${UserCache.isLoginTradeAccount()}")
        LogUtils.h("${logTag},isLoginTrsTrade=${UserCache.isLoginTrsTradeAccount()}")
        LogUtils.h("${logTag},trsTradeId=${UserCache.getTrsTradeId()}")
        LogUtils.h("${logTag},tradeId=${UserCache.getTradeId()}")
        refreshTopLayoutVisibility()
        if (UserCache.isOpen()) {
            // clearLoginState sets this flag, so after a full logout the list is shown without
            // asking the server.
            if (UserCache.isShowTradeAccountList()) {
                LogUtils.h("${logTag},多账户登录，退出了某一个；强制显示账户列表页面")
                showLoginView()
            } else {
                refreshAccountList()
            }
            // On code 1 the add-trs entry gets its click handler; other codes change nothing.
            // checkTrsOpenStatus repeats the same check after the counter list loads.
            lifecycleScope.launch(Dispatchers.IO) {
                val trsStatus = withContext(Dispatchers.IO) {
                    apiCallWithCache(mContext, true) { ApiClientFactory.getApi(mContext).getTrsOpenStatus() }
                }
                when (trsStatus.code) {
                    1 -> withContext(Dispatchers.Main) { setupAddTrsLayout() }
                    else -> withContext(Dispatchers.Main) { }
                }

            }
            // Loads the counter accounts into the list view; tapping a row switches to or logs
            // into that account by its type and id.
            getCounterList(object : BaseActivity.OnApiCallBack<List<CounterBean>> {
                override suspend fun onSuccess(list: List<CounterBean>) {
                    this@TradeFragment2.counters = list
                    loginCounterView.setData(list)
                    val adapter = loginCounterView.tradeAccountAdapter
                    adapter.setOnItemClickListener { adapter, view, position ->
                        val bean = loginCounterView.tradeAccountAdapter.data[position]
                        val tag = bean.type
                        switchTradeAccount(bean.type, bean.accountId)
                    }
                    checkTrsOpenStatus()
                }

                override fun onError() {}
            })
        } else {
            // Account not open: the open-application status flow replaces the whole branch above,
            // including the counter list.
            fetchOpenAccountStatus()
        }

    }

    // Chooses the page from the market login (isLogin), then from the stored account flags; when
    // ViewUtil reports both, the trade page wins over trs.
    private fun refreshLoginState() {
        LogUtils.h("${logTag},当前登录资金账户 UserCache.isLoginTrade=${UserCache.isLoginTradeAccount()}")
        LogUtils.h("${logTag},当前登录trs账户 UserCache.isLoginTrsTrade=${UserCache.isLoginTrsTradeAccount()}")
        if (isLogin()) {
            // Logged into neither account: logoutByType(-1) runs tradeLogoutAll and already shows
            // the list, then showLoginView runs once more.
            if (!UserCache.isLoginTradeAccount() && !UserCache.isLoginTrsTradeAccount()) {
                logoutByType(-1)
                showLoginView()
            } else if (ViewUtil.isTradeLogin()) {
                showTradeLogin()
            } else if (ViewUtil.isTrsTradeLogin()) {
                showTrsLogin()
            } else {
                // The flags claim a login but ViewUtil reports neither state, so all stored ids
                // are cleared.
                clearLoginState()
                showLoginView()
            }
        } else {
            LogUtils.h("${logTag},-------未登录行情账户")
            clearLoginState()
            showLoginView()
        }
    }

    private fun fetchOpenAccountStatus() {
        // Each call bumps retryCount before the request; the result goes to OpenAccountUpdater on
        // the main thread whatever its code.
        retryCount++
        lifecycleScope.launch(Dispatchers.IO) {
            val status = withContext(Dispatchers.IO) {
                apiCallWithCache(mContext, false) { ApiClientFactory.getCustomApi(mContext).getOpenAccountStatus() }
            }
            withContext(Dispatchers.Main) {
                OpenAccountUpdater(status)
            }
        }
    }

    /** How many times the account application's status was asked for. */
    internal var retryCount = 0

    // A retry is just another status fetch, which also counts in retryCount.
    internal fun reloadData() = fetchOpenAccountStatus()

    internal fun setLoading(show: Boolean) {
        getBindView().lottieView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The application is approved: the Trade tab of a user whose account is open. */
    internal fun goToTrade() = onResume()

    // The same trs open-status check as in onResume; code 1 sets the add-trs click handler and any
    // other code changes nothing.
    private fun checkTrsOpenStatus() {
        lifecycleScope.launch(Dispatchers.IO) {
            val status = withContext(Dispatchers.IO) {
                apiCallWithCache(mContext, true) { ApiClientFactory.getApi(mContext).getTrsOpenStatus() }
            }
            if (status.code == 1) {
                withContext(Dispatchers.Main) { setupAddTrsLayout() }
            } else {
                withContext(Dispatchers.Main) { }

            }
        }
    }

    // After the page is chosen, a user not logged into the market has the unread badge reset to 0,
    // which hides it.
    private fun refreshAccountList() {
        refreshLoginState()
        if (!isLogin()) {
            unreadCount = 0
        }
        showUnreadCount(unreadCount)
    }

    // Drops both account logins and their ids and sets the show-list flag, so the next onResume
    // goes straight to showLoginView.
    private fun clearLoginState() {
        UserCache.saveLoginTradeAccount(false)
        UserCache.saveLoginTrsTradeAccount(false)
        UserCache.saveShowTradeAccountList(true)

        UserCache.saveTrsTradeId("")
        UserCache.saveTradeId("")
        UserCache.saveLastTradeLoginInfo("")

    }

    // Confirms the trade account on the server before showing it; a failed check leaves the
    // current page in place.
    fun showTradeLogin() {
        lifecycleScope.launch(Dispatchers.IO) {
            val loginResponse = withContext(Dispatchers.IO) {
                apiCallWithCache(mContext, false) { ApiClientFactory.getApi(mContext).checkAssetAccount() }
            }

            withContext(Dispatchers.Main) {
                // loginType != 2 stops a repeated success from rebuilding; list taps happen on the
                // account list where loginType is 1, so switching from there still rebuilds.
                if (loginResponse.code == 1 && loginType != 2) {
                    loginType = 2
                    // Emptying first matters: accountView.root may have only one parent, and
                    // adding it while still attached would throw.
                    getBindView().frameContainer.removeAllViews()
                    initAccountMarket()
                    updateTitleVisibility(true)
                    getBindView().frameContainer.addView(accountView.root)
                }
            }
        }
    }

    // Shows the real-info popup when the requirement call returns code 1 with data, unless it is
    // already showing; any other result does nothing.
    private fun fetchRealInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            val realInfoResponse = withContext(Dispatchers.IO) {
                apiCallWithCache(mContext, true) { ApiClientFactory.getApi(mContext).getRealInfoRequirement() }
            }
            if (realInfoResponse.code == 1) {
                realInfoResponse.data?.let {
                    // 主线程更新 UI
                    withContext(Dispatchers.Main) {
                        if (!setRealInfoWindow.isShowing) {
                            setRealInfoWindow.showPopupWindow()
                        }
                    }
                }
            }
        }
    }

    // The isShowing guard keeps a repeated tap from showing the popup again.
    fun showLogoutPopup() {
        if (!logoutPopWindow.isShowing) {
            logoutPopWindow.showPopupWindow()
        }
    }

    fun showTrsLogoutPopup() {
        if (!trsLogoutPopWindow.isShowing) {
            trsLogoutPopWindow.showPopupWindow()
        }
    }

    // Reached from the trs row of showAddAccountDialog.
    fun openTrsAccountPage() {
        val bundle = Bundle()
        bundle.putInt("type", 402)
        startActivity(WebViewActivity::class.java, bundle)
    }

    // A new bottom sheet on each call; tapping the trs row opens the trs page and cancels the
    // sheet.
    private fun showAddAccountDialog() {
        val dialog = BottomSheetDialog(mContext)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_add_account, null)
        val trsContainer = view.findViewById<View>(R.id.trs_layout)
        trsContainer.setOnClickListener {
            openTrsAccountPage()
            dialog.cancel()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    // Confirm in the real-info popup: closes it and opens the filled-info page under baseH5Url.
    override fun onConfirm() {
        setRealInfoWindow.dismiss()
        val bundleReal = Bundle()
        val realUrl = ApiClientFactory.baseH5Url
        val suffix = "/app_page/#/dashboard/filledInfo"

        bundleReal.putString("url", "$realUrl$suffix")
        startActivity(WebViewActivity::class.java, bundleReal)
    }




    @SuppressLint("SetTextI18n")
    fun showUnreadCount(count: Int) {
        // The count is stored before the visibility check, so refreshAccountList can show it
        // later. Above 99 shows "99+", e.g. 150; 1 to 99 shows the number; 0 or less hides the
        // badge.
        this.unreadCount = count
        if (!this.isShow) {
            return
        }
        if (count > 0) {
            if (count > 99) {
                getBindView().dinTextView.text = "99+"
            } else {
                getBindView().dinTextView.text = this.unreadCount.toString()
            }
            getBindView().dinTextView.visibility = View.VISIBLE
        } else {
            getBindView().dinTextView.text = ""
            getBindView().dinTextView.visibility = View.GONE
        }
    }

    private var unreadCount = 0


    // Counter accounts from the last load; filled by onResume and by the title click when empty.
    var counters: List<CounterBean> = ArrayList<CounterBean>()

    // Shows the account list page, and only after checkAssetAccount returns code 1; any other code
    // leaves the page as it is.
    fun showAccountSwitchDialog() {

        lifecycleScope.launch(Dispatchers.IO) {
            val response = withContext(Dispatchers.IO) {
                apiCallWithCache(mContext, true) { ApiClientFactory.getApi(mContext).checkAssetAccount() }
            }
            if (response.code == 1) {
                // 主线程更新 UI
                withContext(Dispatchers.Main) { showLoginView() }
            }
        }
    }

    // loginType 3 blocks a rebuild while the trs page is already showing.
    fun showTrsLogin() {
        if(loginType != 3) {
            ViewUtil.setTrsLoginState()
            getBindView().imageIcon2.setVisibility(View.VISIBLE)
            loginType = 3
            getBindView().frameContainer.removeAllViews()
            // The container was just emptied, so this holds and initTrsAccount runs with the
            // stored trs trade id.
            if (getBindView().frameContainer.childCount == 0 || getBindView().frameContainer.getChildAt(0) is LoginCounterViewList) {
                initTrsAccount(UserCache.getTrsTradeId())
            }
            applyThemeColors()
            updateTitleVisibility(true)
            getBindView().frameContainer.addView(accountView.root)
        }

    }

    // Resets to the account list: clears the pager and its child fragments so a later pager starts
    // empty, restores the plain title and shows loginCounterView.
    fun showLoginView() {
        accountNo = ""
        LogUtils.h("${logTag},-------showLoginView--------")
        applyLoginBackground(1)
        loginType = 1
        accountView.viewPager.setAdapter(null)
        // While Main is stopped the dropped adapter only marks its pages stale and never removes them: remove them here.
        childFragmentManager.fragments.forEach { childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        getBindView().frameContainer.removeAllViews()
        updateTitleVisibility(false)
        getBindView().frameContainer.addView(loginCounterView)
        // Listeners are set again on each call, replacing the earlier ones.
        loginCounterView.trsDetailTv.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", ApiClientFactory.getBaseTrsH5Url2() + "/dashboard/trsDesc")
            startActivity(WebViewActivity::class.java, bundle)
        }
        // The type-2 row switches using the id text shown in the list view.
        loginCounterView.zjzhLayout.setOnClickListener {
            switchTradeAccount(2, loginCounterView.accountId.text.toString())
        }
    }

    // Shows linearLayout2 only while NetworkMonitor reports no network; posting runs the check
    // later from the view's message queue.
    fun refreshTopLayoutVisibility() {
        if (!isShow) return
        getBindView().linearLayout2.post {
            if (NetworkMonitor.isNetworkAvailable()) {
                getBindView().linearLayout2.visibility = View.GONE
            } else {
                getBindView().linearLayout2.visibility = View.VISIBLE
            }
        }
    }


    // Both branches keep the title visible; false also resets it to the plain trade text, which
    // removes the bracket the title click checks for, and hides imageIcon2.
    fun updateTitleVisibility(isVisible: Boolean) {
        if (isVisible) {
            getBindView().boldTitleText.setVisibility(View.VISIBLE)
            getBindView().imageIcon2.setVisibility(View.VISIBLE)
        } else {
            getBindView().boldTitleText.setVisibility(View.VISIBLE)
            getBindView().boldTitleText.setText(getString(R.string.trade))
            getBindView().imageIcon2.setVisibility(View.GONE)
        }
    }

    // Types 2 and 4 either switch the current account in ViewUtil and show its page, or open the
    // matching login screen with the account id; any other type does nothing.
    fun switchTradeAccount(type: Int, accountId: String) {
        when (type) {
            2 -> {

                if (UserCache.isLoginTradeAccount()) {
                    ViewUtil.switchCurrentTradeLoginAccount(2, accountId, false)
                    showTradeLogin()
                } else {
                    val bundle = Bundle()
                    bundle.putString("account", accountId)
                    startActivity(LoginCounterActivity::class.java, bundle)
                }
            }



            // A trs switch also needs a token stored for this id; e.g. logged into trs but without
            // a token for the tapped id, the trs login screen opens.
            4 -> {
                if (UserCache.isLoginTrsTradeAccount() && UserCache.getTrsUserToken(accountId).isNotEmpty()) {
                    ViewUtil.switchCurrentTradeLoginAccount(4, accountId, false)
                    showTrsLogin()
                } else {
                    val bundle = Bundle()
                    bundle.putString("account", accountId)
                    startActivity(LoginTRSCounterActivity::class.java, bundle)
                }
            }
        }
    }

    // Types 2 and 4 log out one account kind and any other value logs out all; each path ends on
    // the account list.
    fun logoutByType(type: Int) {
        when (type) {
            2 -> ViewUtil.tradeLogout()
            // accountNo may hold the bracketed form stored by trsLoginSuccess, and is passed
            // unchanged.
            4 -> ViewUtil.trsLogout(accountNo)
            else -> ViewUtil.tradeLogoutAll("")
        }
        LogUtils.h("${logTag},tradeLogout,退出登录，账户类型是 type={${type}}")
        updateTitleVisibility(false)
        showLoginView()
    }

    // After a login, confirms the trade account; on code 1 it stores the id and builds the trade
    // pager, though initAccountMarket then replaces accountId with UserCache.getTradeId() whenever
    // at least one currency is allowed.
    fun handleLoginResult(accountId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val response = withContext(Dispatchers.IO) {
                apiCallWithCache(mContext, false) { ApiClientFactory.getApi(mContext).checkAssetAccount() }
            }
            withContext(Dispatchers.Main) {
                if (response.code == 1) {
                    this@TradeFragment2.accountId = accountId
                    initAccountMarket()
                }
            }
        }
    }

    fun reloadTabs() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trsLoginSuccess(it: TrsCounterLoginSuccessEvent?) {
        LogUtils.h("${logTag},trsLoginSuccess event=${it}")
        it?.let {
            LogUtils.h("${logTag},trsLoginSuccess it.no=${it.no}")
            // Wraps the number in brackets, e.g. 123 gives "(123)"; a blank number clears
            // accountNo.
            accountNo = if (it.no.isNotBlank()) {
                "(${it.no})"
            } else ""
        }
    }

    // Stores the number without brackets; null clears it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountLoginSuccess(it: CounterAccountNoEvent?) {
        it?.let {
            this.accountNo = it.no ?: ""
        }
    }

    // Receives the event posted by logoutTrsAccount and counterLogoutRedirect; logs every account
    // out through ViewUtil and returns to the list.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tradeAccountsLogOut(event: TrsCounterLogoutEvent) {
        LogUtils.h("${logTag},trsLogOut event=${event}")
        ViewUtil.tradeLogoutAll(event.no ?: "")
        accountNo = ""
        showLoginView()
    }

    // Receives the event posted by mainRedirect.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun counterLogOut(event: CounterLogoutEvent) {
        logoutByType(2)
    }

    // Moves the trade pager to the page index carried in the event; setCurrentItem is skipped when
    // that page is already current.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tradeSuccess(it: JiaoYiSuccessEvent) {
        if (accountView.viewPager.currentItem != it.market)
            accountView.viewPager.setCurrentItem(it.market)
    }

    fun formatReasons(original: String): String {
        val builder = StringBuilder(getString(R.string.reject_reason))
        var symbol = "、"
        if (LanguageConfig.getLanguage() == "en") {
            symbol = ","
        }
        // Without '#' the text comes back as given, with no heading.
        if(!original.contains("#")) return original
        // Each part gets a 1-based number and its own line right after the reject_reason heading;
        // e.g. "a#b" in any language but English gives the heading, then "1、a\n2、b\n", ending in a
        // newline.
        original.split("#").forEachIndexed { i, part -> builder.append("${i + 1}${symbol}${part}\n") }
        return builder.toString()
    }

    // Created on first use; its confirm runs logoutTradeAccount through LogoutConfirmCallback.
    private val logoutPopWindow: LogoutPopWindow by lazy {
        LogoutPopWindow(this.mContext).apply {
            callBack = LogoutConfirmCallback()
        }
    }

    private inner class LogoutConfirmCallback : LogoutPopWindow.LogoutCallback {
        override fun onConfirm() {
            logoutTradeAccount()
        }

        fun onCanceled() {

        }
    }


    // Created on first use; its confirm runs logoutTrsAccount through TrsLogoutConfirmCallback.
    private val trsLogoutPopWindow: TrsLogoutPopWindow by lazy {
        TrsLogoutPopWindow(this.mContext).apply {
            listener = TrsLogoutConfirmCallback()
        }
    }

    private inner class TrsLogoutConfirmCallback : TrsLogoutPopWindow.LogoutListener {
        override fun confirm() {
            logoutTrsAccount()
        }

        fun onCanceled() {

        }
    }

    // Requests the trs open status and maps failure codes to side effects: 401 opens login, 402
    // and 1100201 log out and open the main screen, most others log a message. The result is
    // returned as it stands in every case.
    private suspend fun openStatusCall(
        context: Context?
    ): HttpResult<TrsOpenStatus> {
        // Any thrown error other than cancellation becomes a result through HttpException.build, so the code checks below
        // always run and the request never throws out of this function.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(mContext).getTrsOpenStatus()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            HttpException.build(context, exception).also {
                LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=" + exception.message)
            }
        }
        // is ok
        if (result.code == 1) return result
        // not ok
        when (result.code) {
            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    loginRedirect(context, result)
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    mainRedirect(context)
                }
            }

            1100201 -> {
                withContext(Dispatchers.Main) {
                    counterLogoutRedirect(context, result)
                }
            }

            // these codes show no message
            1010110, 1010109, 1010602 -> Unit
            500 -> {
                withContext(Dispatchers.Main){
                    CommonUtils.logDebug("server error")
                }
            }
            4000 -> {
                // Hawk returns the default 1 when nothing is stored, so the message is logged
                // unless a status other than 1 was saved.
                Hawk.get("networkStatus", 1)?.let {
                    if (it == 1) {
                        withContext(Dispatchers.Main){
                            CommonUtils.logDebug(result.msg)
                        }
                        
                    }
                }
            }
            // These codes only write to the log, with no switch to the main thread.
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.error("IO异常")
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            6 -> LogUtils.error("---->数据拉取失败")
            else -> {
                result.msg?.let {
                    withContext(Dispatchers.Main){
                        CommonUtils.logDebug(it)
                    }
                }
            }
        }
        return result
    }
    
    // Opens the real-info popup when needSupplement is 1, without the isShowing check that
    // fetchRealInfo makes.
    fun supplementRefresh(bean: RealInfoBean) {
        if (bean.needSupplement == 1) setRealInfoWindow.showPopupWindow()
    }
    
    // Opens the login screen with the failing result code as the "code" extra; a null context does
    // nothing.
    private fun loginRedirect(context: Context?, result: HttpResult<*>) {
        if (context != null) context.startActivity(Intent(context, LoginActivity::class.java).also {
            it.putExtras(Bundle().also { b ->
                b.putInt("code", result.code)
            })
        })
    }

    // Posts CounterLogoutEvent before the null check, so counterLogOut logs the trade account out
    // even without a context; then opens MainActivity with type 3 and isSkip.
    private fun mainRedirect(context: Context?) {
        EventBus.getDefault().post(CounterLogoutEvent())
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java).also {
            it.putExtra("type", 3)
            it.putExtra("isSkip", true)
        }
        context?.startActivity(intent)
    }
    
    // Logs the server message, posts TrsCounterLogoutEvent with the stored trs trade id for
    // tradeAccountsLogOut, then opens MainActivity as mainRedirect does.
    private suspend fun counterLogoutRedirect(context: Context?, result: HttpResult<*>) {
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        if (context == null) return
        val intent = Intent(context, MainActivity::class.java).also {
            it.putExtra("type", 3)
            it.putExtra("isSkip", true)
        }
        context?.startActivity(intent)
    }

    // Same request as openStatusCall, with the code handling inside also, so the value returned is
    // the result itself.
    private suspend fun advancedCallTradeTest2(context: Context?): HttpResult<TrsOpenStatus> {
        // Any Throwable other than cancellation becomes an HttpResult through HttpException.build, so the code dispatch
        // below runs for failures too and the caller always gets a result.
        return try {
            LogUtils.h("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(mContext).getTrsOpenStatus()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.k("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            }
        }.also {
            when (it.code) {
                1 -> {}
                400 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
                // 401 goes through loginDataSave1, which opens the login screen as loginRedirect
                // does.
                401 -> withContext(Dispatchers.Main) { loginDataSave1(context, it) }
                402 -> withContext(Dispatchers.Main) {
                        mainRedirect(context)
                }
                500 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
                6 -> LogUtils.j("---->数据拉取失败")
                4000 -> {
                    // The message is only shown while the stored network status is 1
                    val netWorkState = Hawk.get("networkStatus", 1)
                    if (netWorkState == 1) {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(it.msg) }
                    }
                }
                4001 -> LogUtils.h("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.j("IO异常")
                504 -> LogUtils.h("TradeFragment,断网中，没有网络缓存")
                // 1100201 shows the message, posts TrsCounterLogoutEvent for the stored trs id and
                // opens MainActivity, matching counterLogoutRedirect.
                1100201 -> withContext(Dispatchers.Main) {
                    it.msg?.run {
                        withContext(Dispatchers.Main){
                            ShowTextMessageCoroutine(this@run).run()
                        }
                    }
                    EventBus.getDefault()
                        .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java).apply {
                            putExtra("type", 3)
                            putExtra("isSkip", true)
                        }
                        context.startActivity(intent)
                    }
                }
                else -> {
                    // These three codes stay silent; any other unlisted code logs its message when
                    // one is present.
                    if (it.code != 1010110 && it.code != 1010109 && it.code != 1010602) {
                        it.msg?.run{
                            withContext(Dispatchers.Main) { CommonUtils.logDebug( this@run) }
                        }
                    }
                }
            }
        }
    }

    private suspend fun loginDataSave1(context: Context?, result: HttpResult<*>) {
        loginRedirect1(context, result)
    }
    // With a null context it returns before building the intent.
    private suspend fun loginRedirect1(context: Context?, result: HttpResult<*>) {
        context ?: return
        Intent(context, LoginActivity::class.java).apply {
            val bundle = Bundle().apply { putInt("code", result.code) }
            putExtras(bundle)
            context.startActivity(this)
        }
    }

    // Applies an account check result: code 1 shows the trade pager, 402 logs the trade account
    // out, and any other code changes nothing.
    private suspend fun loginStateUpdate1(result: HttpResult<Any>) {
        if (result.code == 1) {
            // The loginType check keeps a repeated success from rebuilding the page and adding
            // accountView twice.
            if (loginType != 2) {
                // Marks the trade login in ViewUtil before the page is built.
                ViewUtil.setTradeLoginState()
                accountView.viewPager.visibility = View.VISIBLE
                loginType = 2
                bindView.frameContainer.removeAllViews()
                // The container was just emptied, so this holds and the currency pager is rebuilt.
                if (bindView.frameContainer.childCount == 0 || bindView.frameContainer.getChildAt(0) is LoginCounterViewList) {
                    initAccountMarket()
                    applyThemeColors()
                }
                updateTitleVisibility(true)
                bindView.frameContainer.addView(accountView.root)
            }
        }else if(result.code == 402){
            // Code 402 logs out the trade account and shows the account list.
            logoutByType(2)
        }
    }
}
