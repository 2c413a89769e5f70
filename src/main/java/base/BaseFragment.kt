/*
 * Gives data-binding fragments a shared base: it inflates the layout the subclass names, stores
 * the context on attach, registers for EventBus after the view exists and then calls initView. On
 * each resume it calls initData until the data counts as loaded. Network status events reach
 * netConnect, which forwards changes to network() and clears the loaded flag when the status is
 * not 1. getCounterList fetches a counter list in a coroutine, handles each failure code by
 * opening screens, posting events or logging, and passes the list to the callback only on code 1.
 * The class also holds user-change checks against the cached token and trade id, a progress popup,
 * and helpers that start activities.
 */
package base

import activity.LoginActivity
import activity.MainActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.UserCache
import bean.CounterBean
import bean.HttpResult
import bean.PageListBean
import com.orhanobut.hawk.Hawk
import com.trello.rxlifecycle3.components.support.RxFragment
import com.meldatro.R
import event.CounterLogoutEvent
import event.NetWorkStatusEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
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
import utils.CommonUtils
import utils.EventBusHelper
import utils.LogUtils
import utils.NetworkMonitor

/**
 * UI层Fragment抽象类
 */
abstract class BaseFragment<SV : ViewDataBinding> : RxFragment() {

    /**
     * Set true in onResume and false in onPause; netConnect reads it to decide whether a reconnect
     * marks the data as loaded.
     */
    @JvmField
    var isShow = false
    private var mInflater: LayoutInflater ?= null
    @get:JvmName("contextField")
    protected lateinit var mContext: Context
    /**
     * Last status seen by netConnect, starting at 0, so the first event with another status is
     * processed and repeats of the same status are ignored.
     */
    var mNetworkStatus = 0

    // Screens read these through getter calls, and helper classes beside them through bindViewOf().
    fun getMContext(): Context = mContext
    /**
     * Both getters return the same lateinit binding, so calling either before onCreateView throws.
     */
    fun getBindView(): SV = bindView
    fun bindViewOf(): SV = bindView

    /**
     * View是否已经初始化?
     */
    @JvmField
    protected var isViewInitiated = false

    /**
     * 数据是否已经加载
     */
    @JvmField
    protected var isDataInitiated = false

    /**
     * DataBinding的视图对象
     */
    @get:JvmName("bindViewField")
    protected lateinit var bindView: SV

    /**
     * 记录当前用户的token和交易账户，用于判断用户是否变化
     */
    private var mToken:String = ""
    private var mTradeId:String = ""

    /**
     * Built on the first show or dismiss call, from the fragment's context at that moment.
     */
    private val mDialogView: ProgressPopWindow by lazy {
        ProgressPopWindow(context)
    }

    /**
     * Waits 500 ms before closing, so a popup shown just before a fast response stays up briefly.
     * Because it runs in lifecycleScope, the pending close is dropped if the scope is cancelled
     * first. The isShowing check makes a call with nothing showing do nothing.
     */
    fun dismissProgressDialog() {
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) {
                if (mDialogView.isShowing()) {
                    mDialogView.dismiss()
                }
            }
        }
    }

    /**
     * Never null: with no arguments set, each read returns a new empty Bundle, so values put into
     * it are not kept.
     */
    val argumentBundle: Bundle
        get() = arguments ?: Bundle()


    /**
     * The callback gets onSuccess only on code 1, on the main thread, and only when both data and
     * its list are non-null; every other code is handled below and never reaches the caller.
     */
    fun getCounterList(onApiCallBack: BaseActivity.OnApiCallBack<List<CounterBean>>) {
        lifecycleScope.launch(Dispatchers.IO) {
            val context = mContext
            val apiResult = withContext(Dispatchers.IO) {
                var result: HttpResult<PageListBean<CounterBean>>
                try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    result = ApiClientFactory.getApi(mContext).getCounterList()
                } catch (t: CancellationException) {
                    // Cancellation is rethrown so a request cut off by the fragment's destruction
                    // stops here instead of becoming an error result.
                    throw t
                } catch (t: Throwable) {
                    // Any other failure is turned into an HttpResult by HttpException, so thrown
                    // errors and server answers go through the same code dispatch.
                    result = HttpException.build(context, t)
                    LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + t.message)
                }

                // Code 1 is the only success value and skips all error handling.
                if (result.code == 1) {
                    return@withContext result
                }
                when(result.code){
                    //client error
                    400 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
                    // Opens LoginActivity with the code in the extras; for example, a 401 result
                    // gives extras {code=401}.
                    401 -> {
                        withContext(Dispatchers.Main) {
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            val intent =
                                Intent(context, LoginActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)


                        }
                    }
                    //账户被登出
                    402 -> withContext(Dispatchers.Main) {
                        // The event is posted before the start, so subscribers see the logout
                        // before MainActivity opens with type 3 and isSkip true, the same extras
                        // jumpAccountLoginView uses.
                        EventBus.getDefault().post(CounterLogoutEvent())
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)

                    }
                    //服务器错误
                    500 -> {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
                    }
                    504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                    // Same navigation as 402, but it first shows the message when present and
                    // posts a TrsCounterLogoutEvent carrying UserCache.getTrsTradeId().
                    1100201 -> withContext(Dispatchers.Main) {
                        if (null != result.msg) {
                            CommonUtils.logDebug(result.msg!!)
                        }
                        EventBus.getDefault().post(
                            TrsCounterLogoutEvent(
                                UserCache.getTrsTradeId()
                            )
                        )
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)
                    }
                    // These codes are dropped without any message or log.
                    1010110, 1010109, 1010602 -> {}
                    4000 -> {
                        // The 4000 message is shown only when the "networkStatus" value stored in
                        // Hawk is 1, and 1 is the default when nothing is stored.
                        val ns = Hawk.get("networkStatus", 1)
                        if (ns == 1){
                            withContext(Dispatchers.Main){
                                CommonUtils.logDebug(result.msg)
                            }
                        }
                    }
                    6 -> LogUtils.error("---->数据拉取失败")
                    //断网中
                    4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.error("IO异常")
                    else -> {
                        result.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                    }
                }
                // The result is returned whatever its code; the check below decides whether the
                // callback runs.
                result
            }
            if(apiResult.code == 1){
                withContext(Dispatchers.Main){
                    apiResult.data?.list?.let { list ->
                        onApiCallBack.onSuccess(list)
                    }
                }
            }
        }
    }


    /**
     * 是否登录?
     */
    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(UserCache.getToken())
    }


    /**
     * 用户是否发生变化？
     * @return 用户是否变化
     */
    protected fun isSwiftAccount(): Boolean {
        // Reports a change only once, because the new token is stored when it is found. For
        // example, with mToken "a" and cached "b", the first call returns true and the next
        // returns false.
        val currToken = UserCache.getToken()
        if (mToken != currToken) {
            mToken = currToken
            return true
        }
        return false
    }

    /**
     * 用户的交易账户是否发生变化？
     * @return 用户的交易账户是否变化
     */
    protected fun isSwiftSecurityAccount(): Boolean {
        // The same one-shot check for the trade id. Both baselines are set in onViewCreated, so a
        // change made before the view exists is not reported.
        val currTradeId = UserCache.getTradeId()
        if (mTradeId != currTradeId) {
            mTradeId = currTradeId
            return true
        }
        return false
    }

    /**
     * 跳转到账户登录界面
     */
    fun jumpAccountLoginView() {
        // Uses the same extras as the 402 branch, but passes finish true, so the host activity
        // also closes.
        val jumpBundle = Bundle()
        jumpBundle.putInt("type", 3)
        jumpBundle.putBoolean("isSkip", true)
        startActivity(MainActivity::class.java, jumpBundle, true)
    }


    /**
     * 子类实现该方法，返回布局资源id
     * @return 布局资源id
     */
    protected abstract fun getLayoutRes(): Int

    /**
     * 子类实现该方法，用于真正初始化视图
     */
    protected abstract fun initView()

    /**
     * 子类实现该方法，用于加载数据
     */
    protected abstract fun initData()


    /**
     * Runs on the main thread. It is registered in onViewCreated and unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun netConnect(event: NetWorkStatusEvent?) {
        if (event != null) {
            // A duplicate status is dropped, so network() only sees changes.
            if (mNetworkStatus == event.status) {
                return
            } else {
                mNetworkStatus = event.status
            }
            // Any status other than 1 clears the loaded flag, so the next onResume calls initData
            // again.
            if (event.status != 1) {
                //当前网络不可用，置false以便重新加载数据
                isDataInitiated = false
            }
            network(event.status)
            // When the fragment is visible and the status is back to 1, the data is marked loaded
            // after network() runs, so onResume does not reload it. When the fragment is hidden,
            // the flag is left as it was.
            if (isShow && event.status == 1) {
                isDataInitiated = true
            }
        }
    }

    protected abstract fun network(state: Int)

    /**
     * MainActivity passes on its network changes to each tab; the status itself reaches the
     * fragment through netConnect, so nothing more is done here.
     */
    fun onNetworkChange() {
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is lateinit and set only here, so getMContext and getCounterList throw if
        // called before attach.
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the returned root is what the fragment manager
        // places.
        bindView = DataBindingUtil.inflate(inflater, getLayoutRes(), null, false)
        mInflater = inflater
        return bindView.root
    }

    override fun onDestroy() {
        isViewInitiated = false
        // Pairs with the register call in onViewCreated.
        EventBusHelper.getInstance().unregister(this)
        if (lifecycleScope.isActive) {
            lifecycleScope.cancel()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isShow = false
    }

    override fun onResume() {
        super.onResume()
        isShow = true
        //避免多次加载数据
        if (!isDataInitiated && isAdded) {
            // initData runs on every resume until the flag is set. If no network is available at
            // that moment, the flag stays false and the next resume tries again.
            initData()
            //网络连接可用且已经调用initData()，那么当前数据可用
            if (NetworkMonitor.isNetworkAvailable()) {
                isDataInitiated = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewInitiated = true
        //记录当前用户的token和交易账户
        mToken = UserCache.getToken()
        mTradeId = UserCache.getTradeId()
        // Registered after the user baselines are recorded and before initView, so status events
        // posted from then on reach netConnect.
        EventBusHelper.getInstance().register(this)
        initView()
    }

    /**
     * 显示进度条
     */
    fun showProgressDialog(){
        // Shown only when the fragment has an activity that is not finishing and the popup is not
        // already up, so repeated calls show a single popup.
        if (activity != null && !mDialogView.isShowing() && !activity!!.isFinishing()){
            mDialogView.setBackgroundColor(mContext.getColor(R.color.ha))
            mDialogView.showPopupWindow()
        }
    }

    @JvmOverloads
    fun startActivity(cls: Class<*>?, bundle: Bundle? = null, finish: Boolean = false, ) {
        val intent = Intent()
        // cls must be non-null, and requireActivity throws when the fragment is detached.
        intent.setClass(requireActivity(), cls!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // With finish set, the host activity closes after the new one is started.
        if (finish) requireActivity().finish()
    }

    fun startActivityForResult(cls: Class<*>?, bundle: Bundle?, requestCode: Int) {
        val intent = Intent()
        intent.setClass(requireActivity(), cls!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    fun startActivityForResult(cls: Class<*>?, requestCode: Int) {
        // Same as the overload above, with no extras.
        startActivityForResult(cls, null, requestCode)
    }



}
