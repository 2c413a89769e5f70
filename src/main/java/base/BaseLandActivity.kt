/*
 * Base activity that inflates a data-binding layout, registers itself with the activity navigator
 * and event bus, themes the status bar and skin, and shows a progress popup. onCreate calls
 * setContentView with getLayoutRes before initView, so bindingView is ready by the time initView
 * runs. The isDataInitiated flag is shared by onResume and the network event handler: initData
 * runs on each resume until the network is found available or a status-1 event arrives. Theme
 * changes from the system are applied in onConfigurationChanged, and changes made elsewhere are
 * picked up in onResume.
 */
package base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.UserCache
import app.LanguageConfig
import app.ThemeSettings
import app.UpDownSettings
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle3.components.support.RxFragmentActivity
import com.umeng.message.PushAgent
import com.meldatro.R
import event.NetWorkStatusEvent
import event.ThemeSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.ProgressPopWindow
import skin.support.SkinCompatManager
import utils.ActivityNavigator
import utils.AppLanguage
import utils.DeviceInfoUtils
import utils.EventBusHelper
import utils.LocaleHelper
import utils.NetworkMonitor

/**
 * Subclasses supply the layout id, view setup, data loading and the reaction to network status
 * events.
 */
abstract class BaseLandActivity<SV : ViewDataBinding> : RxFragmentActivity() {
    protected abstract fun network(status: Int)

    /**
     * Renaming the generated getter avoids a JVM signature clash with the explicit getBindingView
     * function below.
     */
    @get:JvmName("bindingViewField")
    protected lateinit var bindingView: SV

    // Helpers read the binding through a getter call.
    fun getBindingView(): SV = bindingView
    /**
     * While false, onResume calls initData again; only onResume (when online) or a status-1
     * network event sets it to true.
     */
    @JvmField
    protected var isDataInitiated = false
    protected abstract fun initData()

    protected abstract fun getLayoutRes(): Int

    protected abstract fun initView(savedInstanceState: Bundle?)
    private val mImmersionBar by lazy { ImmersionBar.with(this) }
    /**
     * Holds the theme value last applied to the status bar, so onResume only reapplies it when
     * ThemeSettings.themeInt has changed.
     */
    private var mThemeInt = -1

    /**
     * Language
     */
    private val mLanguage by lazy { if (LanguageConfig.isAutoLanguage) AppLanguage.DEFAULT.resolveCode() else LanguageConfig.language }
    var mDialogView: ProgressPopWindow? = null

    /**
     * Receives NetWorkStatusEvent through the event bus registration made in onCreate; a null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netConnect(networkStatusEvent: NetWorkStatusEvent?) {
        networkStatusEvent?.let {
            runOnUiThread {
                network(networkStatusEvent.status)
                if (networkStatusEvent.status == 1)
                    isDataInitiated = true
            }
        }
    }

    /**
     * setContentView must come before initView because it assigns the lateinit bindingView, and
     * reading that field earlier throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(getLayoutRes())
        // 添加到Activity堆
        ActivityNavigator.register(this)
        EventBusHelper.getInstance().register(this)
        PushAgent.getInstance(this).onAppStart()
        initView(savedInstanceState)
    }

    /**
     * attachBaseContext runs before onCreate, so the lazy mLanguage is first evaluated here and
     * stays fixed for this activity instance.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, mLanguage))
    }

    override fun onDestroy() {
        // 注销事件总线
        EventBusHelper.getInstance().unregister(this)
        if (lifecycleScope.isActive)
            lifecycleScope.cancel()
        ActivityNavigator.unregister(this)
        super.onDestroy()
    }

    /**
     * Start activity
     *
     * @param cls
     * @param isFinish
     */
    protected fun startActivity(cls: Class<out Activity>?, isFinish: Boolean) {
        startActivity(cls, null, isFinish)
    }

    /**
     * Start activity for result
     *
     * @param cls
     * @param requestCode
     */
    protected fun startActivityForResult(cls: Class<*>?, requestCode: Int) {
        startActivityForResult(cls, null, requestCode)
    }

    /**
     * Start activity
     *
     * @param cls
     * @param bundle
     * @param isFinish
     */
    protected fun startActivity(
        cls: Class<*>?,
        bundle: Bundle?,
        isFinish: Boolean
    ) {
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // Finishing after the start removes the current activity from the back stack.
        if (isFinish) {
            finish()
        }
    }

    /**
     * Start activity for result
     *
     * @param cls
     * @param bundle
     * @param requestCode
     */
    protected fun startActivityForResult(
        cls: Class<*>?,
        bundle: Bundle?,
        requestCode: Int
    ) {
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    fun showProgressDialog() { //显示对话框
        if (mDialogView == null) {
            mDialogView = ProgressPopWindow(this)
        }
        // The comparison with false also skips the null case; the popup is shown only when it
        // exists, is hidden and the activity is not finishing.
        if (mDialogView?.isShowing == false) {
            if (!this.isFinishing) {
                mDialogView?.setBackgroundColor(this.getColor(R.color.ha))
                mDialogView?.showPopupWindow()
            }
        }
    }

    //关闭对话框
    fun dismissProgressDialog() {
        // Dismissal waits 500 ms inside lifecycleScope, so it is dropped if the scope is cancelled
        // in onDestroy, and it also hides a popup shown again during the delay.
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                if (mDialogView != null && mDialogView!!.isShowing) {
                    mDialogView?.dismiss()
                }
            }
        }
    }

    /**
     * Never null: it falls back to an empty Bundle, whereas baseGetIntentExtra returns null when
     * there are no extras.
     */
    protected val intentExtras: Bundle
        protected get() {
            val intent: Intent? = intent
            return intent?.extras ?: Bundle()
        }

    //获得activity传过来的值
    protected fun baseGetIntentExtra(): Bundle? {
        val intent: Intent? = intent
        return intent?.extras
    }

    protected val isLogin: Boolean
        get() = !TextUtils.isEmpty(UserCache.getToken())

    override fun onResume() {
        super.onResume()
        val themeInt = ThemeSettings.themeInt
        // For example, a theme changed in another screen while this one was paused is applied
        // here; a themeInt of 1 gives dark status bar text.
        if (mThemeInt != themeInt) {
            mThemeInt = themeInt
            mImmersionBar.statusBarDarkFont(mThemeInt == 1)
            mImmersionBar.transparentStatusBar()
            mImmersionBar.init()
        }
        if (!isDataInitiated) {
            initData()
            // When offline, the flag stays false, so initData runs again on the next resume.
            if (NetworkMonitor.isNetworkAvailable())
                isDataInitiated = true
        }
    }

    /**
     * This override inflates the layout itself and then calls the View overload, so it does not
     * recurse, and it records the applied theme.
     */
    override fun setContentView(layoutResID: Int) {
        bindingView = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        setContentView(bindingView.root)
        mThemeInt = ThemeSettings.themeInt
        mImmersionBar.statusBarDarkFont(mThemeInt == 1)//这里是android状态栏黑色字体的形式
        mImmersionBar.transparentStatusBar()
        mImmersionBar.init()
    }

    override fun onPause() {
        super.onPause()
        // Unlike dismissProgressDialog, this hides the popup immediately, with no delay.
        if (mDialogView?.isShowing == true) {
            mDialogView?.dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Acts only on Android Q or later with automatic theming. A system mode of 0 loads the
        // dark skin and any other mode the light one; the status bar is refreshed even when the
        // mode is unchanged.
        if (DeviceInfoUtils.instance.isAndroidQOrLater()) {
            if (ThemeSettings.isAutoTheme) {
                val localMode = ThemeSettings.systemThemeMode
                if (ThemeSettings.themeInt != localMode) {
                    ThemeSettings.setThemeInt(localMode)
                    if (localMode == 0) {
                        setDark()
                    } else {
                        setLight()
                    }
                }
                mImmersionBar.statusBarDarkFont(localMode == 1)//这里是android状态栏黑色字体的形式
                mImmersionBar.transparentStatusBar()
                mImmersionBar.init()
            }
        }
    }

    private fun setDark() {
        // An UpDownSettings value of 0 selects the default theme here or "white" in setLight;
        // other values select the lzhd variants. Both methods then post ThemeSuccess.
        if (UpDownSettings.getUpDown() == 0) {
            SkinCompatManager.getInstance().restoreDefaultTheme()
        } else {
            SkinCompatManager.getInstance()
                .loadSkin("lzhd", 1)
        }
        EventBus.getDefault()
            .post(ThemeSuccess());
    }

    private fun setLight() {
        if (UpDownSettings.getUpDown() == 0) {
            SkinCompatManager.getInstance()
                .loadSkin("white", 1)
        } else {
            SkinCompatManager.getInstance().loadSkin(
                "whitelzhd",
                1
            )
        }
        EventBus.getDefault().post(ThemeSuccess());
    }

}
