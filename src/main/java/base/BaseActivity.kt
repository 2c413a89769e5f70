/*
 * Provides the shared base for data-bound screens. It inflates the layout into a binding, applies
 * locale, status-bar theme and screen-density scaling, and drives subclasses through getLayoutRes,
 * initView, initData and network. onCreate registers the screen with the navigator and the event
 * bus and ends with initView. onResume runs initData and a synthetic network event, and onDestroy
 * undoes the registrations. Event-bus subscribers react to counter logins and network changes, and
 * onConfigurationChanged follows system theme switches. Helpers start screens with shared
 * transitions, show a progress popup, hide the keyboard on outside taps, run biometric checks and
 * launch background API calls whose results come back on the main thread.
 */
package base

import activity.LoginCounterActivity
import activity.LoginTRSCounterActivity
import activity.MainActivity
import activity.SplashActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.MyApplication
import app.ThemeSettings
import app.UpDownSettings
import app.UserCache
import bean.CounterBean
import bean.OrderTradeBean
import bean.ScopeInfoBean
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.hawk.Hawk
import com.trello.rxlifecycle3.components.support.RxFragmentActivity
import com.umeng.message.PushAgent
import com.meldatro.R
import event.CounterLoginSuccessEvent
import event.NetWorkStatusEvent
import event.ThemeSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.ProgressPopWindow
import popWindow.SwitchLoginTypePopWindow
import skin.support.SkinCompatManager
import utils.ActivityNavigator
import utils.CommonUtils
import utils.DeviceInfoUtils
import utils.EventBusHelper
import utils.LocaleHelper
import utils.LogUtils
import utils.NetworkMonitor
import utils.ToastHelper
import views.BaseBar

/**
 * Generic over the binding type, which setContentView creates from the layout returned by
 * getLayoutRes.
 */
@SuppressLint("CheckResult")
abstract class BaseActivity<SV : ViewDataBinding> : RxFragmentActivity() {
    /**
     * Assigned only in setContentView, so reading it before onCreate has called setContentView
     * throws.
     */
    @get:JvmName("bindingViewField")
    protected lateinit var bindingView: SV

    // Screens read the binding through a getter call.
    fun getBindingView(): SV = bindingView

    /**
     * False until initData has run while the network was available; netConnect also changes it
     * around its call to network.
     */
    @JvmField
    protected var isDataInitiated: Boolean = false

    /**
     * Set by the baseStartActivity overloads; while true, finish skips the close transition. Other
     * finish calls reuse whatever value the last navigation left.
     */
    private var isFinishAble: Boolean = false

    /**
     * True between onResume and onPause.
     */
    var isShow: Boolean = false
    /**
     * Last status passed to network; starting at 0 means the first event, whether -1 or 1, always
     * gets through.
     */
    var mNetworkStatus = 0
    /**
     * Theme value last applied to the status bar; -1 until setContentView reads the stored one,
     * and onResume compares against it so it reapplies only after a change.
     */
    private var mThemeInt = -1

    /**
     * Token snapshot taken in onCreate and compared by isSwiftAccount.
     */
    private var mToken: String = ""

    /**
     * Restarts at SplashActivity with the current task cleared, so no older screens remain beneath
     * it.
     */
    open fun startClearLastTask() {
        val intent = Intent(this, SplashActivity::class.java);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent);
    }

    /**
     * 判断当前配置的语言
     */
    private val mLanguage: String by lazy {
        // Read once per instance, during attachBaseContext: the stored language, or the system's in
        // auto mode. A later change only applies to newly created screens.
        ResolveLanguage()
    }

    /**
     * Created on first use, which happens inside setContentView.
     */
    protected val mImmersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this)
    }

    /**
     * Wraps the base context in the resolved language before any resources are read, so this
     * screen's strings use that language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, mLanguage))
    }

    protected fun baseStartActivity(cls: Class<out Activity>?, finishAble: Boolean) {
        baseStartActivity(cls, null, finishAble)
    }

    /**
     * The given flags replace any flags on the new intent rather than being added to them.
     */
    protected open fun baseStartActivity(
        cls: Class<out Activity>?,
        bundle: Bundle?,
        flags: Int,
        finishAble: Boolean,
    ) {
        isFinishAble = finishAble
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        intent.flags = flags
        startActivity(intent)
        if (finishAble) {
            finish()
        }
    }

    protected fun baseStartActivityForResult(cls: Class<*>?, requestCode: Int) {
        baseStartActivityForResult(cls, null, requestCode)
    }

    /**
     * The request code comes back in onActivityResult; the startActivityForResult override below
     * also applies the open transition.
     */
    protected fun baseStartActivityForResult(
        cls: Class<*>?,
        bundle: Bundle?,
        requestCode: Int,
    ) {
        val intent = Intent(this, cls)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * Same as the flagged overload but keeps the default intent flags; bundle defaults to null so
     * callers can pass only the class and finishAble.
     */
    fun baseStartActivity(
        cls: Class<*>?,
        bundle: Bundle? = null,
        finishAble: Boolean,
    ) {
        isFinishAble = finishAble
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        if (finishAble) {
            finish()
        }
    }

    /**
     * The close transition is applied after super.finish; API 34 and up uses
     * overrideActivityTransition, older versions overridePendingTransition with the same animation
     * pair.
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun finish() {
        super.finish()
        if (!isFinishAble) {
            if (Build.VERSION.SDK_INT >= 34) {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_CLOSE,
                    R.anim.o,
                    R.anim.p)
            } else {
                overridePendingTransition(R.anim.o, R.anim.p)
            }
        }

    }

    protected val intentExtras: Bundle
        @JvmName("intentExtrasValue") get() = getIntentExtras()

    /**
     * Returns a fresh empty Bundle when the intent has no extras, so callers need no null check,
     * but writes to that empty bundle are not kept.
     */
    protected fun getIntentExtras(): Bundle {
        val bundle = intent?.extras
        return bundle ?: Bundle()
    }

    /**
     * 当前布局
     */
    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    /**
     * 网络状态改变触发
     * @param status
     */
    protected abstract fun network(status: Int)

    /**
     * 初始化视图
     */
    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * When auto-size is enabled, the density of the returned resources is rescaled against a
     * design width of 750 on every call.
     */
    override fun getResources(): Resources = if (MyApplication.isAutoSizeEnabled()) {
        AutoSizeCompat.autoConvertDensity(super.getResources(), 750f, true)
        super.getResources()
    } else {
        super.getResources()
    }


    /**
     * 获取到视图界面时初始化数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A non-null saved state means the system is recreating this screen; a fresh task is
        // started at the splash screen, and this instance still goes on to complete its own
        // creation.
        if (savedInstanceState != null) {
            LogUtils.logInfo("TradeFragment,----------说明被系统重置清理了")
            startClearLastTask()
        }
        super.onCreate(savedInstanceState)
        // Goes to the override below, which builds bindingView, so initView can already use the
        // binding.
        setContentView(getLayoutRes())
        ActivityNavigator.register(this)
        EventBusHelper.getInstance().register(this)
        // 在BaseActivity里初始化
        PushAgent.getInstance(this).onAppStart()

        // Snapshots for isSwiftAccount and isSwiftSecurityAccount, which report later changes
        // against them.
        mToken = UserCache.getToken()
        mTradeId = UserCache.getTradeId()
        initView(savedInstanceState)
    }

    private var mBar: BaseBar? = null


    /**
     * 初始化布局
     */
    override fun setContentView(layoutResID: Int) {
        // Inflated without a parent and then set as the whole content view; the View overload
        // called next is not overridden, so this does not recurse.
        bindingView = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        // Lets LiveData bound in the layout follow this screen's lifecycle.
        bindingView.lifecycleOwner = this

        setContentView(bindingView.root)

        // Theme 1 turns on dark status bar icons; any other value uses light ones.
        mThemeInt = ThemeSettings.getThemeInt()
        mImmersionBar.statusBarDarkFont(mThemeInt == 1)
        mImmersionBar.transparentStatusBar()
        mImmersionBar.init()
    }


    override fun onResume() {
        super.onResume()
        isShow = true
        val theme = ThemeSettings.getThemeInt()
        // Reapplies the status bar only if the stored theme changed while this screen was in the
        // background.
        if (mThemeInt != theme) {
            mThemeInt = theme
            mImmersionBar.statusBarDarkFont(mThemeInt == 1)
            mImmersionBar.transparentStatusBar()
            mImmersionBar.init()
        }
        // initData runs on every resume until one happens while the network is available, so
        // offline resumes retry it.
        if (!isDataInitiated) {
            initData()
            if (NetworkMonitor.isNetworkAvailable()) {
                isDataInitiated = true
            }
        }
        // A synthetic event from the current state; netConnect ignores it when the status matches
        // the last one, so network is called on the first resume and on real changes only.
        netConnect(NetWorkStatusEvent(if (!NetworkMonitor.isNetworkAvailable()) -1 else 1))
    }

    override fun onPause() {
        super.onPause()
        isShow = false
        // Hides the progress popup so it is not left over the screen while paused.
        mDialogView?.let {
            if (it.isShowing) {
                mDialogView?.dismiss()
            }
        }
    }

    fun setDark() {
        // UpDownSettings picks between two skin sets; with 0 the default theme serves as the dark
        // one.
        if (UpDownSettings.getUpDown() == 0) {
            SkinCompatManager.getInstance().restoreDefaultTheme()
        } else {
            SkinCompatManager.getInstance().loadSkin("lzhd", 1)
        }
        // Subscribers are notified after the skin is requested; setLight does the same.
        EventBus.getDefault().post(ThemeSuccess())
    }

    fun setLight() {
        if (UpDownSettings.getUpDown() == 0) {
            SkinCompatManager.getInstance().loadSkin("white", 1)
        } else {
            SkinCompatManager.getInstance().loadSkin("whitelzhd", 1)
        }
        EventBus.getDefault().post(ThemeSuccess())
    }


    /**
     * Inside apply, this is the popup, so the listener receives both the popup and this screen.
     */
    private val mSwitchLoginTypePopWindow: SwitchLoginTypePopWindow by lazy {
        SwitchLoginTypePopWindow(this)
            .apply {
                listener = BaseActivitySwitchLoginTypeListener(this, this@BaseActivity)
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun counterLogin(event: CounterLoginSuccessEvent?) {
        LogUtils.logInfo("TradeFragment,=====>收到柜台登录成功提示")
        event?.let {
            // Only offered when the counter login type is 0 and the fast-login setting is not 2.
            if (UserCache.getLoginCounterType() == 0 && UserCache.getFastLoginCounter() != 2) {
                val l = Hawk.get<Long>("loginCounterTime", 0)
                val nowTime = System.currentTimeMillis()

                // The popup shows only if loginCounterTime was stored within 2000 ms; stored at t,
                // an event at t+1500 shows it and one at t+2500 does not. With the default 0 the
                // gap is huge, and resetting to 0 stops a second event from showing it again.
                if (nowTime - l < 2000) {
                    Hawk.put("loginCounterTime", 0L)
                    if (!mSwitchLoginTypePopWindow.isShowing) {
                        mSwitchLoginTypePopWindow.updateLoginTypeView()
                        mSwitchLoginTypePopWindow.showPopupWindow()
                    }
                }

            }
        }
    }

    /**
     * Type 2 opens LoginCounterActivity and type 4 LoginTRSCounterActivity, each with the account
     * id under "account" and without finishing this screen; any other type does nothing.
     */
    fun tradeLogin(type: Int, accountId: String) {
        if (type == 2) {
            val bundle = Bundle()
            bundle.putString("account", accountId)
            baseStartActivity(LoginCounterActivity::class.java, bundle, false)
        }
        if (type == 4) {
            val bundle = Bundle()
            bundle.putString("account", accountId)
            baseStartActivity(LoginTRSCounterActivity::class.java, bundle, false)
        }
    }

    /**
     * Opens MainActivity with type 3 and isSkip set, then closes this screen.
     */
    fun jumpAccountLoginView() {
        val bundle = Bundle()
        bundle.putInt("type", 3)
        bundle.putBoolean("isSkip", true)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    var mDialogView: ProgressPopWindow? = null

    /**
     * One popup is created on first call and reused; it is not shown again while visible or once
     * the screen is finishing.
     */
    fun showProgressDialog() {
        if (mDialogView == null) {
            mDialogView = ProgressPopWindow(this)
        }
        mDialogView?.let { pop ->
            if (!pop.isShowing && !this@BaseActivity.isFinishing) {
                pop.setBackgroundColor(getColor(R.color.ha))
                pop.showPopupWindow()
            }
        }
    }

    /**
     * Hides the popup 500 ms later on the main thread; the job runs in lifecycleScope, so it is
     * dropped if the screen is destroyed first.
     */
    fun dismissProgressDialog() {
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                dismissProgressDialogOnMain()
            }
        }
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its window
     * rectangle. Bounds are strict: for an EditText at left 100 with width 200, x 100 and x 300
     * count as outside and x 150 as inside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Checked on ACTION_DOWN only and before normal dispatch, so the tap still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun hideKeyboard() {
        val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Needs a focused view that has a window token; otherwise nothing is hidden.
        if (im.isActive && currentFocus != null) {
            if (currentFocus?.windowToken != null) {
                im.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * Without enrolled biometrics only a toast is shown. On success the login counter type becomes
     * 1, the fingerprint wrong-count is set to 5 and the stored fingerprint password is cleared;
     * an unrecognised attempt only logs, while an error also shows a toast.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    internal fun setFaceOrTouch() {
        val hasBiometricEnrolled = DeviceInfoUtils.instance.hasBiometricEnrolled(this)
        if (hasBiometricEnrolled) {

            val bioAuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    ToastHelper.show(CommonUtils.getString(this@BaseActivity, R.string.X2))
                    LogUtils.logError("BiometricPrompt====>生物认证错误 「$errorCode $errString」")
                }

                override fun onAuthenticationFailed() {
                    LogUtils.logError("BiometricPrompt====>生物认证失败")
                }
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    LogUtils.logInfo("TradeFragment,BiometricPrompt====>生物认证成功")
                    UserCache.saveLoginCounterType(1)
                    UserCache.saveFingerPasswordWrongCount(5)
                    UserCache.saveFingerPassword("")
                    ToastHelper.showWithIcon(
                        CommonUtils.getString(this@BaseActivity, R.string.pc),
                        true,
                        R.mipmap.I3)
                }
            }
            DeviceInfoUtils.instance.showBiometricPrompt(
                this,
                CommonUtils.getString(this, R.string.Bi),
                bioAuthenticationCallback)
        } else {
            ToastHelper.show(CommonUtils.getString(this, R.string.Me))
        }
    }


    /**
     * Acts only on Android Q and later with auto theme. The stored theme and skin change only when
     * the system mode differs (0 calls setDark, anything else setLight), but the status bar is
     * reapplied on every configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (DeviceInfoUtils.instance.isAndroidQOrLater()) {
            if (ThemeSettings.isAutoTheme) {
                val systemOSTheme = ThemeSettings.systemThemeMode
                if (ThemeSettings.getThemeInt() != systemOSTheme) {
                    ThemeSettings.setThemeInt(systemOSTheme)
                    if (systemOSTheme == 0) {
                        setDark()
                    } else {
                        setLight()
                    }
                }
                mImmersionBar.statusBarDarkFont(systemOSTheme == 1)
                mImmersionBar.transparentStatusBar()
                mImmersionBar.init()
            }
        }
    }

    /**
     * Ignores null events and repeats of the current status. A status other than 1 clears
     * isDataInitiated before network runs, while status 1 sets it only afterwards, so network sees
     * the old value; offline at first resume and then back online, network(1) runs with it still
     * false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netConnect(event: NetWorkStatusEvent?) {
        if (event != null && mNetworkStatus != event.status) {
            mNetworkStatus = event.status
            if (event.status != 1) {
                isDataInitiated = false
            }
            network(event.status)
            if (event.status == 1) {
                isDataInitiated = true
            }

        }
    }

    /**
     * Undoes the registrations from onCreate and cancels coroutines still running in
     * lifecycleScope, such as pending dismissals or API calls.
     */
    override fun onDestroy() {
        EventBusHelper.getInstance().unregister(this)
        if (lifecycleScope.isActive)
            lifecycleScope.cancel()
        ActivityNavigator.unregister(this)
        super.onDestroy()
    }


    /**
     * Every start through this method gets the open transition, and the framework routes plain
     * startActivity calls here too, with request code -1.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        overridePendingTransition(R.anim.v, R.anim.w)
    }


    /**
     * True once per token change since the last check, updating the snapshot; after a switch, the
     * first call returns true and the next one false.
     */
    protected fun isSwiftAccount(): Boolean {
        return if (mToken != UserCache.getToken()) {
            mToken = UserCache.getToken()
            true
        } else {
            false
        }
    }

    private var mTradeId: String = ""
    /**
     * Same one-shot change check as isSwiftAccount, applied to the trade id.
     */
    protected fun isSwiftSecurityAccount(): Boolean {
        return if (mTradeId != UserCache.getTradeId()) {
            mTradeId = UserCache.getTradeId()
            true
        } else {
            false
        }
    }

    /**
     * Counts as logged in when the stored token is non-empty.
     */
    protected fun isLogin(): Boolean {
        return !TextUtils.isEmpty(UserCache.getToken())
    }

    /**
     * 是否登录交易
     */
    protected fun isLoginTrade(): Boolean {
        return UserCache.isLoginTradeAccount()
    }

    /**
     * Contravariant in T, so a callback for a supertype can be passed; onSuccess is a suspend
     * function.
     */
    interface OnApiCallBack<in T> {
        fun onError()
        suspend fun onSuccess(data: T)
    }

    /**
     * Type 2 loads the config without the currency, and type 4 passes it on to the five-argument
     * overload; both run on the IO dispatcher, and other types start nothing.
     */
    fun getBaseOrderConfig(
        type: Int,
        mSymbol: String,
        mMarket: String,
        mSecurityType: String,
        mCurrency: String = "HKD",
        onApiCallBack: OnApiCallBack<OrderTradeBean>,
    ) {
        when (type) {
            2 -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    loadBaseOrderConfig(
                        mSymbol, mMarket, mSecurityType, onApiCallBack)
                }
            }

            4 -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    getBaseOrderConfig(
                        mSymbol, mMarket, mSecurityType, mCurrency, onApiCallBack)
                }
            }
        }
    }

    /**
     * 获取柜台信息
     * @param onApiCallBack  OnApiCallBack<List<CounterBean>>
     */
    fun getCounterList(
        onApiCallBack: OnApiCallBack<List<CounterBean>>,
    ) {
        // Only a response with code 1 is handed to notifyCounterList, on the main thread; other
        // codes end the coroutine here.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = withContext(Dispatchers.IO) {
                counterListApiCall(this@BaseActivity, this@BaseActivity)
            }
            if (list.code == 1) {
                withContext(Dispatchers.Main) {
                    notifyCounterList(list, onApiCallBack)
                }
            }
        }
    }

    fun checkInvestmentScopeInfo(
        market: String,
        securityType: String,
        symbol: String,
        onApiCallBack: OnApiCallBack<ScopeInfoBean>,
    ) {
        // Same pattern as getCounterList: the check runs on IO, and only code 1 reaches
        // scopeInfoSuccess on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = withContext(Dispatchers.IO) {
                checkInvestmentScopeInfoApiCall(this@BaseActivity, symbol, market, securityType)
            }
            if (list.code == 1) {
                withContext(Dispatchers.Main) {
                    scopeInfoSuccess(list, onApiCallBack)
                }
            }
        }
    }
}
