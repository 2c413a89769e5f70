/*
 * Runs a launch screen that shows an optional timed ad and then opens the guide or main screen. On
 * resume, or when network status 1 arrives, it requests remote config and, when logged in,
 * refreshes the stored token. initData refreshes the cached ad list, and initView picks one
 * currently active cached ad at random. The activity owns a WeakHandler that sends message 1 to
 * goToMain and message 5 to countTimer, and showAd uses it to schedule navigation or a five-second
 * countdown. loadSplashConfig stores basic data and probes quote and info nodes; goToMain later
 * applies the nodes at autoQuotesIndex and autoInfosIndex.
 */
package activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.ThemeSettings
import app.UserCache
import base.BaseActivity
import bean.AdBean
import bean.NodeBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.ImageCardBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.ScreenUtils
import popWindow.SplashPopWindow
import utils.CommonUtils
import utils.DeviceInfoUtils
import utils.LogUtils
import utils.NetworkMonitor
import utils.WeakHandler
import android.content.Context
import bean.HttpResult
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import org.greenrobot.eventbus.EventBus

class SplashActivity @JvmOverloads constructor(
    private val layoutRes: Int = R.layout.image_card
) : BaseActivity<ImageCardBinding>() {
    /**
     * Set by initView only when a cached ad is inside its time window; while it is null, showAd
     * schedules goToMain after one second instead of showing anything.
     */
    private var ad: AdBean? = null
    /**
     * Countdown time already elapsed, raised by 1000 on each countTimer tick; the remaining time
     * shown is mReturnTime minus this.
     */
    private var intervalMillis: Long = 0
    /**
     * goToMain uses these as positions into quoteNodeList and infoNodeList, so each must stay
     * below its list's size; both start at 0, the first node.
     */
    internal var autoQuotesIndex = 0
    internal var autoInfosIndex = 0
    /**
     * Nulled in onDestroy so every later handler?. call, including those from Glide callbacks,
     * does nothing.
     */
    private var handler: WeakHandler? = null
    /**
     * Built on first access, with its callback given both the pop window and this activity.
     */
    internal val popWindow: SplashPopWindow by lazy {
        SplashPopWindow(this).apply {
            setCallback(AgreementHandler(this, this@SplashActivity))
        }
    }

    /**
     * Total countdown in milliseconds: with 1000 ms ticks the label reads 5, 4, 3, 2, 1, and the
     * fifth tick calls goToMain.
     */
    private val mReturnTime: Long = 5000
    internal var reduceTime: Long = 1000 * 60 * 2
    internal var reduceTime2: Long = 1000 * 60 * 2


    /**
     * Runs at construction, before onCreate; a thread with no Looper falls back to the main looper
     * so the handler can always be built.
     */
    init {
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        // Message 1 navigates and message 5 advances the countdown; any other what value is
        // ignored.
        handler = WeakHandler(looper) { msg ->
            when (msg.what) {
                1 -> goToMain()
                5 -> countTimer()
            }
            false
        }
    }

    /**
     * Starts two independent coroutines: one stores market data on success and then runs the
     * privacy check on the main thread, otherwise the agreement check; the other refreshes the
     * token. It is called from onResume and network(1), so both requests can run more than once.
     */
    private fun requestConfig() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) { SystemConfigFetcher(this@SplashActivity, this@SplashActivity) }
            if (result.code == 1) {
                AppConfig.setMarketData(result.data)
                withContext(Dispatchers.Main) { CheckPrivacyUpdateLambda(result, this@SplashActivity).invoke() }
            } else {
                withContext(Dispatchers.Main) { CheckAgreementLambda(this@SplashActivity).invoke() }
            }
        }
        // 刷新token
        if (isLogin()) lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) { UserInfoFetcher(this@SplashActivity, this@SplashActivity) }
            // Only a successful result with a non-null token overwrites the cache; any failure
            // keeps the previous token.
            if (result.code == 1) {
                result.data?.token?.let { t -> UserCache.saveToken(t) }
            }
        }
    }

    /**
     * On Android Q or later with auto theme enabled, the system mode replaces and persists the
     * stored one; then 0 selects setDark and any other value setLight. Example: stored 1, auto on,
     * system 0 gives a stored 0 and setDark.
     */
    private fun applyStatusBarTheme() {
        var themeStyle = ThemeSettings.getThemeInt()
        if (DeviceInfoUtils.isAndroidQOrLater && ThemeSettings.isAutoTheme) {
            themeStyle = ThemeSettings.systemThemeMode
            ThemeSettings.setThemeInt(themeStyle)
        }
        if (themeStyle == 0) setDark() else setLight()
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * The list saved under "advList" is what initView reads on a later launch. A failed request
     * keeps the old list, and a null list is stored as empty.
     */
    override fun initData() {
        // 更新广告
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) { apiCall(this@SplashActivity, this@SplashActivity) }
            if (result.code == 1) {
                val advBeans = result.data?.list ?: arrayListOf()
                Hawk.put("advList", advBeans)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val deviceWidth = ScreenUtils.getScreenSize(this)[0]
        LogUtils.log("TradeFragment,----------->ScreenWidthDP:" + CommonUtils.pxToDp(deviceWidth.toFloat()))
        applyStatusBarTheme()
        NetworkMonitor.register()
        val dateList: ArrayList<AdBean> = Hawk.get("advList", arrayListOf<AdBean>())
        val currentTimeMillis = System.currentTimeMillis()
        val mLaunchList: ArrayList<AdBean> = arrayListOf()
        dateList.forEach {
            // Ad times are in seconds and are scaled to milliseconds; start is inclusive and end
            // exclusive. Example: startTime 100 and endTime 200 match any now from 100000 up to
            // 199999.
            if (currentTimeMillis < it.endTime * 1000 && currentTimeMillis >= it.startTime * 1000)
                mLaunchList.add(it)
        }
        if (mLaunchList.size > 0) {
            // Math.random() is below 1, so the index stays within 0..size-1. Example: size 3 and
            // random 0.99 give 2.97, truncated to 2.
            val idx = (Math.random() * mLaunchList.size).toInt()
            ad = mLaunchList[idx]
        }
    }

    override fun network(status: Int) {
        // Only status 1 re-requests config; every other status is ignored.
        if (status == 1) requestConfig()
    }

    override fun onDestroy() {
        // Clearing queued messages and posted runnables first keeps goToMain and countTimer from
        // running after destruction.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops both the countdown and any scheduled navigation while paused; onResume does not
        // reschedule them and only calls requestConfig again.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        requestConfig()
    }

    /**
     * On success, basic data is stored and the quote nodes (type 0), then the info nodes (type 1),
     * are probed one after another before DelayedStartFirst runs on the main thread. On failure,
     * DelayedStartSecond runs only if earlier basic data exists; otherwise nothing follows from
     * this call.
     */
    internal fun loadSplashConfig() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) { FetchConfigLambda(this@SplashActivity, this@SplashActivity).invoke() }
            if (result.code == 1) {
                // 启动页提前拉取初始化数据
                AppConfig.setBasicData(result.data)
                testNodeList(0, AppConfig.getMarketData()?.market?.quoteNodeList)
                testNodeList(1, AppConfig.getMarketData()?.info?.infoNodeList)
                withContext(Dispatchers.Main) { DelayedStartFirst(this@SplashActivity).run() }
            } else {
                if (AppConfig.getBasicData() != null) {
                    withContext(Dispatchers.Main) { DelayedStartSecond(this@SplashActivity).run() }
                }
            }
        }
    }

    private suspend fun testNodeList(type: Int, nodes: List<NodeBean>?) {
        // A null or empty list skips probing, which also covers market data that requestConfig has
        // not stored yet.
        if (nodes.isNullOrEmpty()) return
        // 判断该节点是否固定
        val isAutoNode = if (type == 1) AppConfig.isAutoNews() else AppConfig.isAutoQuotes()
        val currentNode = if (type == 1) AppConfig.getHostNews() else AppConfig.getHostQuotes()
        // Probing runs when the node type is in auto mode, or when the saved host is missing from
        // the list; a fixed host that is still listed is kept without probing. Nodes are pinged
        // one at a time, each call awaited.
        if (isAutoNode || nodes.none { it.httpHost == currentNode }) {
            nodes.indices.forEach{ pingNode(type, nodes, it) }
        }
    }

    // Pings the node at the given position and reacts to the returned status code.
    private suspend fun NodeProbe(mContext: Context?,list: List<NodeBean>, position: Int):HttpResult<Any> {
            // Success is returned at once. Otherwise a per-code reaction runs, and apply returns
            // the same failed result, so the caller still sees its code. CancellationException is
            // rethrown so coroutine cancellation propagates; any other throwable is turned into a
            // result by HttpException.build.
            return withContext(Dispatchers.IO) {
                val result: HttpResult<Any> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")

                    ApiClientFactory.getApiForHost(list[position].httpHost,2000).ping()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    HttpException.build(mContext, e).also {
                        LogUtils.logTag("ApiCaller", " ExceptionHttpResult.build=${e.message}")
                    }
                }
                if (result.code == 1) {
                    return@withContext result
                }
                result.apply {
                    when (code) {
                        504 -> {
                            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                        }

                        500 -> {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug("server error")
                            }

                        }

                        4001 -> {
                            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")

                        }

                        4002 -> {
                            LogUtils.warn( "IO异常")
                        }

                        4000 -> {
                            // Hawk "networkStatus" defaults to 1 when absent, so the message is
                            // shown unless that status was stored as something else.
                            if (Hawk.get("networkStatus",1)==1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(
                                        msg
                                    )
                                }

                            }
                        }

                        400 -> {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
                        }

                        // Opens LoginActivity with the code in its extras, only when a context was
                        // passed.
                        401 -> {
                            withContext(Dispatchers.Main) {
                                mContext?.run {
                                    val intent = Intent(mContext, LoginActivity::class.java)
                                    val bundle = Bundle()
                                    bundle.putInt("code", code)
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                            }
                        }

                        // Posts the logout event first, then opens MainActivity with type 3 and
                        // isSkip true when a context exists.
                        402 -> {
                            withContext(Dispatchers.Main) {
                                EventBus.getDefault().post(CounterLogoutEvent())
                                if (mContext != null) {
                                    val intent = Intent(mContext, MainActivity::class.java)
                                    intent.putExtra("type", 3)
                                    intent.putExtra("isSkip", true)
                                    mContext.startActivity(intent)
                                }
                            }

                        }

                        6 -> {
                            LogUtils.warn("---->数据拉取失败")
                        }

                        // Shows msg if present, posts a logout event carrying the cached trade id,
                        // then opens MainActivity the same way as code 402.
                        1100201->{
                            withContext(Dispatchers.Main) {
                                msg?.let {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.logDebug(it)
                                    }
                                }
                                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

                                if (mContext != null) {
                                    val intent = Intent(mContext, MainActivity::class.java)
                                    intent.putExtra("type", 3)
                                    intent.putExtra("isSkip", true)
                                    mContext.startActivity(intent)
                                }
                            }

                        }

                        else -> {
                            // These three codes are handled silently; any other code shows its
                            // msg, and a null msg shows nothing.
                            if (code != 1010110 && code != 1010109 && code != 1010602) {
                                msg?.let {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.logDebug(
                                            it
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }


    }

    private suspend fun pingNode(type: Int, nodes: List<NodeBean>, i: Int) {
        // The delay is wall-clock time around the whole NodeProbe call, and only a successful
        // probe reaches DelayUpdateTask. Example: start at 1000 and return at 1180 give a delay of
        // 180.
        val startTime = System.currentTimeMillis()
        val deferred = NodeProbe(this@SplashActivity, nodes, i)
        if (deferred.code == 1) {
            val delay: Long = System.currentTimeMillis() - startTime
            withContext(Dispatchers.Main) {
                DelayUpdateTask(i, nodes, type, delay, this@SplashActivity).run()
            }
        }
    }

    /**
     * Without an ad, or when the image fails to load, pending messages are cleared and goToMain
     * runs after one second. With an image, the view is resized, and 500 ms later the countdown
     * label appears and the first tick is scheduled.
     */
    internal fun showAd() {
        if (ad != null) {
            val screenWidth = ScreenUtils.getScreenSize(this)[0]
            bindingView.container.visibility = View.VISIBLE
            LogUtils.log("TradeFragment,------------" + ad?.image)
            Glide.with(bindingView.leftIcon).load(ad?.image).listener(object :
                RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    handler?.removeCallbacksAndMessages(null)
                    handler?.sendEmptyMessageDelayed(1, 1000)
                    // Returning true tells Glide the event is handled, so Glide does not update
                    // the target itself; that is why onResourceReady sets the drawable by hand.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val targetWidth = (bindingView.leftIcon.layoutParams as FrameLayout.LayoutParams).also{
                            it.width = screenWidth
                            // The height keeps the image's aspect ratio at full screen width.
                            // Example: screen 1080 and image 720x1280 give 1080 / 720 * 1280 =
                            // 1920.
                            it.height = (screenWidth.toFloat() / (resource?.intrinsicWidth ?: 1) * (resource?.intrinsicHeight ?: 1)).toInt()
                        }
                    bindingView.leftIcon.layoutParams = targetWidth
                    bindingView.leftIcon.setImageDrawable(resource)

                    // Posted through the handler, so onPause and onDestroy also cancel this
                    // delayed reveal.
                    handler?.postDelayed({
                        bindingView.descriptionView.text = CommonUtils.getStringFormat(
                            this@SplashActivity, R.string.skip_countdown, ((mReturnTime - intervalMillis) / 1000).toInt())
                        bindingView.container.visibility = View.VISIBLE
                        fadeInView(bindingView.container)
                        bindingView.rightIcon.startAnimation(
                            AnimationUtils.loadAnimation(this@SplashActivity, R.anim.backout_2)
                        )
                        // Dropping any queued message 5 first keeps a single tick chain running.
                        handler?.removeMessages(5)
                        handler?.sendEmptyMessageDelayed(5, 1000)
                    }, 500)
                    return true
                }
            }).into(bindingView.leftIcon)

            // Tapping the countdown label skips the rest of the countdown.
            bindingView.descriptionView.setOnClickListener {
                goToMain()
            }
            val url = ad?.linkUrl
            bindingView.titleView.setOnClickListener {
                // Opens the next screen, then the ad link in a VIEW intent; the countdown messages
                // are not cleared here.
                if (!(Hawk.get("isGuide", false))) baseStartActivity(GuideActivity::class.java, true)
                else baseStartActivity(MainActivity::class.java, true)
                val uri: Uri = Uri.parse(url)
                val mIntent = Intent()
                mIntent.action = Intent.ACTION_VIEW
                mIntent.data = uri
                startActivity(mIntent)
            }
        } else {
            handler?.removeCallbacksAndMessages(null)
            handler?.sendEmptyMessageDelayed(1, 1000)
        }
    }

    /**
     * In auto mode, the node at the stored index sets the host, the websocket host (empty when
     * pushHost is null) and the name. Then a missing or false "isGuide" opens GuideActivity and
     * true opens MainActivity, and the splash finishes.
     */
    private fun goToMain() {
        if (AppConfig.isAutoQuotes()) {
            val marketData = AppConfig.getMarketData()
            val quoteNodeList = marketData?.market?.quoteNodeList
            if (!quoteNodeList.isNullOrEmpty()) {
                val node = quoteNodeList[autoQuotesIndex]
                AppConfig.setHostQuotes(node.httpHost)
                AppConfig.setHostQuotesWebsocket(node.pushHost.orEmpty())
                AppConfig.setQuotesName(node.name)
            }
        }
        if (AppConfig.isAutoNews()) {
            val marketData = AppConfig.getMarketData()
            val infoNodeList = marketData?.info?.infoNodeList
            if (!infoNodeList.isNullOrEmpty()) {
                val node = infoNodeList[autoInfosIndex]
                AppConfig.setHostNews(node.httpHost)
                AppConfig.setNewSname(node.name)
            }
        }
        if (!(Hawk.get("isGuide", false))) baseStartActivity(GuideActivity::class.java, true)
        else baseStartActivity(MainActivity::class.java, true)
        finish()
    }

    private fun fadeInView(v: View) {
        v.let {
            // Fades alpha to 1 over 200 ms linearly, using a hardware layer while it animates.
            ViewCompat.animate(it).setDuration(200).setInterpolator(LinearInterpolator()).alpha(1.0f)
                .withLayer().start()
        }
    }

    private fun countTimer() {
        // The next tick is scheduled before the time check, so it is still queued when goToMain
        // runs; finishing then clears it through onPause and onDestroy. Example: at intervalMillis
        // 4000 this tick makes it 5000, leftTime 0, and navigates.
        handler?.removeCallbacksAndMessages(null)
        handler?.sendEmptyMessageDelayed(5, 1000)
        intervalMillis += 1000
        val leftTime: Long = mReturnTime - intervalMillis
        if (leftTime <= 0) {
            goToMain()
        } else {
            bindingView.descriptionView.text = CommonUtils.getStringFormat(
                this@SplashActivity, R.string.skip_countdown, (leftTime / 1000).toInt()
            )
        }
    }
}
