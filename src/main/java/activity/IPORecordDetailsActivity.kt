/*
 * Shows the details of one IPO subscription record and lets the user cancel it. initData builds a
 * query from the intent extras on an IO coroutine. requestRecord turns the API call, any thrown
 * error and any error code into one HttpResult, showing messages or starting logout and login
 * screens along the way. Only a result with code 1 reaches showDetails, which fills the form on
 * the main thread and stores the bean in record. Clicking titleText opens the cancel pop-up for
 * that record. Its confirm callback calls loadRecordDetails, which sends cancelIpo and, on
 * success, posts ChangeOrderEvent and finishes the activity.
 */
package activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.LanguageConfig
import app.UserCache
import base.BaseActivity
import bean.ConfigItemBean
import bean.EnumConfigBean
import bean.HttpResult
import bean.SubscribeRecordBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.ScrollFormBinding
import event.ChangeOrderEvent
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.ApiService
import http.BaseSubscriber
import http.HttpException
import http.RxSchedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import popWindow.BJrPopWindow
import popWindow.IPOCancelPopWindow
import utils.CommonUtils
import utils.DateUtil
import utils.LogUtils
import views.AllDialog

class IPORecordDetailsActivity(private val layoutRes: Int = R.layout.V) : BaseActivity<ScrollFormBinding>(),
    View.OnClickListener, AllDialog.ViewClickListener {

    /**
     * Stays null until showDetails gets data; onClick and loadRecordDetails both read it, so the
     * cancel pop-up cannot open before the details have loaded.
     */
    var record: SubscribeRecordBean? = null

    override fun getLayoutRes(): Int = layoutRes

    // 取消申請彈窗 + 回調
    private val cancelPopWindow: IPOCancelPopWindow by lazy {
        IPOCancelPopWindow(this, object : IPOCancelPopWindow.ActionCallback {
            override fun onConfirm() {
                // Confirming in the pop-up sends the cancel request through loadRecordDetails; it
                // does not reload the record.
                loadRecordDetails()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Runs in lifecycleScope, so the request is cancelled when the activity is destroyed;
        // requestRecord rethrows that cancellation instead of turning it into an error result.
        lifecycleScope.launch(Dispatchers.IO) {
            val requestJson = JSONObject()
            requestJson["market"] = intentExtras.getString("market")
            requestJson["securityType"] = intentExtras.getString("securityType")
            requestJson["symbol"] = intentExtras.getString("symbol")
            requestJson["orderId"] = intentExtras.getString("orderId")
            val resultData: HttpResult<SubscribeRecordBean> = withContext(Dispatchers.IO) {
                requestRecord { getIpoRecordInfo(requestJson) }
            }
            // Any code other than 1 has already been handled inside requestRecord, so here the
            // form is simply left unfilled.
            if (resultData.code == 1) {
                withContext(Dispatchers.Main) {
                    showDetails(resultData)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.noteText.setOnClickListener(this)
        bindingView.hintText.setOnClickListener(this)
        bindingView.titleText.setOnClickListener(this)
        bindingView.titleText.setOnClickListener(this)
    }

    override fun network(status: Int) {
        // When status is 1, the details are requested again only if isDataInitiated is false, so a
        // loaded record is not fetched twice.
        if (status == 1) {
            if (!isDataInitiated) initData()
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        when (v.id) {
            // Opens an explanatory pop-up: title2 joins three string resources in the form A=B+C.
            R.id.hintText -> {
                val bJrPopWindow = BJrPopWindow(this)
                bJrPopWindow.setOverlayNavigationBar(false)
                val title1: TextView = bJrPopWindow.getContentView().findViewById(R.id.title1)
                val title2: TextView = bJrPopWindow.getContentView().findViewById(R.id.title2)
                title1.text = CommonUtils.getString(this, R.string.bk)
                title2.text =
                    CommonUtils.getString(this, R.string.bk) + "=" + CommonUtils.getString(this, R.string.Gj) + "+" + CommonUtils.getString(
                        this,
                        R.string.Sj
                    )
                bJrPopWindow.showPopupWindow()
            }

            R.id.titleText -> {
                // titleText is visible only when the record status is 1 (see showDetails), so
                // cancelling is offered only for that status; let also skips the click while
                // record is null.
                record?.let {
                    cancelPopWindow.setRecord(it)
                    cancelPopWindow.showPopupWindow()
                }
            }
        }
    }

    private fun loadRecordDetails() {
        // Both subscriber callbacks dismiss this dialog, so it closes whichever of them
        // BaseSubscriber calls.
        showProgressDialog()
        val params = JSONObject()
        // Only the record's symbol is sent, so the cancel is keyed by symbol, not orderId.
        params["symbol"] = record?.symbol
        ApiClientFactory.getApi(this)
            .cancelIpo(params)
            .compose(RxSchedulers.getIoMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : BaseSubscriber<Any>(this) {
                // Dismisses the dialog and does nothing else, so the activity stays open in this
                // path.
                override fun onResult(t: HttpResult<Any?>) {
                    dismissProgressDialog()
                }

                override fun onData(t: Any) {
                    dismissProgressDialog()
                    // Broadcasts the symbol so subscribers can refresh their order lists; the
                    // activity then finishes because the record it shows has been cancelled.
                    val event = ChangeOrderEvent()
                    event.symbol = record?.symbol
                    EventBus.getDefault().post(event)
                    CommonUtils.logDebug(CommonUtils.getString(this@IPORecordDetailsActivity, R.string.C1))
                    finish()
                }
            })
    }


    /**
     * 通用网络请求处理
     *
     * @param request  实际的接口调用
     * @return 请求结果，成功时 code 为 1
     */
    private suspend fun requestRecord(
        request: suspend ApiService.() -> HttpResult<SubscribeRecordBean>
    ): HttpResult<SubscribeRecordBean> {
        // Assigned right away by the try expression below, so it is always set before the when
        // reads it.
        lateinit var tempResult: HttpResult<SubscribeRecordBean>

        // 1. 请求接口
        tempResult = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(this).request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Every other exception becomes an HttpResult from HttpException.build, so the caller
            // always gets a result whose code drives the branches below.
            HttpException.build(this, e).also {
                LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            }
        }

        // 2. 根据返回码处理
        return when (tempResult.code) {
            1 -> tempResult

            500 -> {
                // requestRecord is called from an IO context, so UI calls are switched to the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
                tempResult
            }

            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                tempResult
            }

            4000 -> {
                // Hawk returns the default 1 when no networkStatus is stored, so the message is
                // shown unless a different status has been saved.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(tempResult.msg)
                    }
                }
                tempResult
            }

            4002 -> {
                LogUtils.error("IO异常")
                tempResult
            }

            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                tempResult
            }

            6 -> {
                LogUtils.error("---->数据拉取失败")
                tempResult
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
                tempResult
            }

            else -> {
                // 公共错误处理
                when (tempResult.code) {
                    1010110, 1010109, 1010602 -> {
                        // 这些返回码不做提示
                    }

                    402 -> {
                        withContext(Dispatchers.Main) {
                            logoutAndGoMain()
                        }
                    }

                    401 -> {
                        withContext(Dispatchers.Main) {
                            navigateToLogin(tempResult)
                        }
                    }

                    1100201 -> {
                        withContext(Dispatchers.Main) {
                            trsLogout(tempResult)
                        }
                    }

                    else -> {
                        // 通用错误提示
                        tempResult.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                    }
                }
                tempResult
            }
        }
    }


    /**
     * Trs 账户登出并跳转主页面（1100201 返回码）
     *
     * @param tempResult 当前操作的结果
     */
    private suspend fun trsLogout(tempResult: HttpResult<SubscribeRecordBean>) {
        // 显示错误消息
        tempResult.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }

        // 发送登出事件
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

        // 跳转主页面
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        startActivity(intent)
    }


    /**
     * 跳转登录页，并带上返回码
     *
     * @param result 当前操作的结果
     */
    private fun navigateToLogin(result: HttpResult<SubscribeRecordBean>) {
        val intent = Intent(this@IPORecordDetailsActivity, LoginActivity::class.java).apply {
            // Passes the result code in the extras; the only caller passes 401.
            putExtras(Bundle().apply { putInt("code", result.code) })
        }
        startActivity(intent)
    }

    /**
     * 发送登出事件并跳转主页面
     *
     */
    private fun logoutAndGoMain() {
        // 发送登出事件
        EventBus.getDefault().post(CounterLogoutEvent())

        // 跳转主页面
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
        }
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    private fun showDetails(resultData: HttpResult<SubscribeRecordBean>) {
        val commonUtils = CommonUtils
        // Null data returns early, leaving record and every view unchanged.
        val bean = resultData.data ?: return
        record = bean
        bindingView.boldTitle.text = bean.name
        commonUtils.setMarketTag(bindingView.pingText, bean.market)
        bindingView.openText.text = bean.symbol
        bindingView.labelText.text =
            CommonUtils.getString(this, R.string.q8) + ": " + bean.currency
        // Only applyType 2 shows bottomFrame. Other apply types show footerFrame instead.
        if (bean.applyType == 2) {
            bindingView.bottomFrame.setVisibility(View.VISIBLE)
            bindingView.footerFrame.setVisibility(View.GONE)
        } else {
            bindingView.bottomFrame.setVisibility(View.GONE)
            bindingView.footerFrame.setVisibility(View.VISIBLE)
        }

        // Status 1 is the only status that shows the cancel entry.
        if (bean.status == 1) {
            bindingView.titleText.setVisibility(View.VISIBLE)
        } else {
            bindingView.titleText.setVisibility(View.GONE)
        }

        val basicData: EnumConfigBean? = AppConfig.getBasicData()
        // A missing config at any level gives an empty list, so statusText stays empty.
        val ipoSubStatus: List<ConfigItemBean<Int>> =
            basicData?.order?.trade?.ipoSubStatus ?: ArrayList()

        var statusText = ""
        if (!ipoSubStatus.isEmpty()) {
            for (i in ipoSubStatus.indices) {
                // Example: status 2 matches the first entry whose value is 2. Language "tc" takes
                // trans.tc, "en" takes trans.en, and any other language takes zh_CN. A missing
                // translation gives an empty string.
                if (bean.status == ipoSubStatus[i].value) {
                    statusText = when (LanguageConfig.getLanguage()) {
                        "tc" ->
                            ipoSubStatus[i].trans?.tc ?: ""

                        "en" ->
                            ipoSubStatus[i].trans?.en ?: ""

                        else ->
                            ipoSubStatus[i].trans?.zh_CN ?: ""
                    }
                    // Stops at the first matching entry, so duplicate values keep the earliest
                    // one.
                    break
                }
            }
        }

        bindingView.headline.setText(statusText)
        // Statuses 2 and 10 share color I7 and statuses 8 and 9 share M0; status 1 and all other
        // statuses use skin colors.
        when (bean.status) {
            1 -> bindingView.headline.setTextColor(
                CommonUtils.getSkinColor(
                    this@IPORecordDetailsActivity, R.color.qa
                )
            )

            2 -> bindingView.headline.setTextColor(
                CommonUtils.getColor(
                    this@IPORecordDetailsActivity, R.color.I7
                )
            )

            8, 9 -> bindingView.headline.setTextColor(
                CommonUtils.getColor(
                    this@IPORecordDetailsActivity, R.color.M0
                )
            )

            10 -> bindingView.headline.setTextColor(
                CommonUtils.getColor(
                    this@IPORecordDetailsActivity, R.color.I7
                )
            )

            else -> bindingView.headline.setTextColor(
                CommonUtils.getSkinColor(
                    this@IPORecordDetailsActivity, R.color.X4
                )
            )
        }


        bindingView.labelText.text =
            (CommonUtils.getString(this, R.string.q8) + ": " + bean.currency)
        bindingView.subtitleText.text =
            CommonUtils.getString(this, if (bean.applyType == 2) R.string.Tk else R.string.us)
        bindingView.minText.text =
            commonUtils.formatGroupedInt(bean.applyNum) + CommonUtils.getString(
                this, R.string.l6
            )

        val illegalApp = bean.applyType == 1
        val deposit = bean.applyFare
        // Shows the applied amount plus the fee; for example, applyAmount 10000 and applyFare 100
        // display the sum 10100 through formatThousands.
        bindingView.avgText.text = commonUtils.formatThousands(bean.applyAmount + deposit)
        bindingView.amountText.text = commonUtils.formatThousands(bean.applyAmount)
        bindingView.maxText.text = commonUtils.formatThousands(deposit)
        bindingView.totalText.text = commonUtils.formatThousands(bean.financeAmount)
        bindingView.feeText.text = commonUtils.formatThousands(bean.financeInterest)
        // createTime is in seconds and is multiplied by 1000 to give the milliseconds that
        // formatDefault takes.
        bindingView.rateText.text = DateUtil.formatDefault(
            bean.createTime * 1000L, "yyyy-MM-dd HH:mm:ss"
        )
        when (bean.status) {
            // Statuses 8 and 9 show the allotment and refund block.
            8, 9 -> {
                bindingView.infoLayout.setVisibility(View.VISIBLE)
                // A null allottedNum passes the != 0.0 test and is formatted as 0 plus the unit,
                // while an exact 0.0 shows "--".
                bindingView.changeText.text =
                    if (bean.allottedNum != 0.0) commonUtils.formatChange(bean.allottedNum ?: 0.0) + CommonUtils.getString(
                        this, R.string.l6
                    )
                    else "--"
                bindingView.closeText.text = commonUtils.formatThousands(bean.refundAmount)
            }

            10 -> {
                // Status 10 always shows a fixed "0" allotment next to the refund amount.
                bindingView.infoLayout.setVisibility(View.VISIBLE)
                bindingView.changeText.text =
                    "0" + CommonUtils.getString(this, R.string.l6)
                bindingView.closeText.text = commonUtils.formatThousands(bean.refundAmount)

            }

            else -> bindingView.infoLayout.setVisibility(View.GONE)
        }
        // The scroll view is made visible only here, after every field has been filled.
        bindingView.scrollView.setVisibility(View.VISIBLE)

    }


}
