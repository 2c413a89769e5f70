/*
 * Shows a pull-to-refresh list of upgradeable account types and lets the user confirm an upgrade
 * in a dialog. initData runs apiCall on an IO coroutine. apiCall turns thrown errors into an
 * HttpResult and acts on its status code, for example by opening a login or main screen, posting
 * logout events or showing messages. initData then fills the adapter on the main thread. Tapping a
 * row's child view opens the dialog, and confirming calls submitUpdate, whose onData reloads the
 * list through initData. Pull-to-refresh and network recovery also call initData.
 */
package activity

import adapter.AccountTypeAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.UserCache
import base.BaseActivity
import bean.AccountTypeBean
import bean.HttpResult
import bean.PageListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshListNoBarBinding
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.BaseSubscriber
import http.HttpException
import http.RxSchedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils
import views.AllDialog

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * the system can use to create the activity. mLayoutRes is what getLayoutRes returns.
 */
class UpAccountActivity(private val mLayoutRes: Int = R.layout.refresh_list_no_bar) : BaseActivity<RefreshListNoBarBinding>(), OnItemChildClickListener, AllDialog.ViewClickListener {
    /**
     * The adapter starts with no rows. Rows arrive only through setList in initData.
     */
    private val mAdapter by lazy { AccountTypeAdapter(null) }
    /**
     * The dialog is built once on first use and reused for every row. Clicks on tv_cancel and
     * tv_confirm are routed to this activity's onClick.
     */
    private val mDialog by lazy {
        AllDialog.newInstance(this, R.style.CommonDialog)
                .setContentView(R.layout.dialog_up_account)
                .addMoreViewClickListener(intArrayOf(R.id.tv_cancel,R.id.tv_confirm))
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(true)
                .setOnViewClickListener(this).build()
    }

    override fun getLayoutRes(): Int {
        return mLayoutRes
    }

    override fun initData() {
        // The request runs on Dispatchers.IO. Every view update switches to Dispatchers.Main
        // through withContext, because views must be touched on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val response = apiCall()
            // Only code 1 fills the list; every other code ends the refresh marked as failed and
            // keeps the current rows.
            when (response.code) {
                1 -> {
                    withContext(Dispatchers.Main) {
                        bindingView.refreshLayout.finishRefresh()
                        // If data or its list is null, setList receives null.
                        mAdapter.setList(response.data?.list)
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        bindingView.refreshLayout.finishRefresh(false)
                    }
                }
            }
        }
    }

    private suspend fun apiCall(): HttpResult<PageListBean<AccountTypeBean>> {
        // Any thrown error other than cancellation becomes an HttpResult through HttpException.build, so transport
        // failures reach the same code handling and the request itself never throws out of
        // apiCall.
        val httpResult = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(this).getUpgradeAccountTypes()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling lifecycleScope stops the coroutine,
            // instead of the cancellation being turned into an error result by the catch below.
            throw e
        } catch (e: Throwable) {
            val build = HttpException.build(this,e)
            LogUtils.e("ApiCaller"," ExceptionHttpResult.build=${e.message}")
            build
        }
        // A success code returns early and skips all of the code handling below.
        if (httpResult.code == 1) {
            return httpResult
        }
        // Only 401, 402 and 1100201 navigate away. The other codes only log or show a message, and
        // every branch returns the same httpResult to initData. For example, code 401 opens
        // LoginActivity with 401 in the "code" extra.
        when (httpResult.code) {
            6 -> {
                LogUtils.e("---->数据拉取失败")
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    val intent = Intent(this@UpAccountActivity, LoginActivity::class.java)
                    intent.putExtras(Bundle().apply { putInt("code", httpResult.code) })
                    startActivity(intent)
                }
                return httpResult
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    //通知柜台登出并返回主页
                    EventBus.getDefault().post(CounterLogoutEvent())
                    // MainActivity receives type 3 and isSkip true; 1100201 passes the same
                    // extras.
                    val intent = Intent(this@UpAccountActivity, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    startActivity(intent)
                }
                return httpResult
            }
            1100201 -> {
                //通知交易账户登出并返回主页
                withContext(Dispatchers.Main) {
                    httpResult.msg?.let { CommonUtils.logDebug(it) }
                    // The event carries the trade id read from UserCache at the moment of posting.
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    val intent = Intent(this@UpAccountActivity, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    startActivity(intent)
                }
                return httpResult

            }
            4000 -> {
                // Hawk returns 1 when nothing is stored. The message is shown only when the stored
                // networkStatus is 1; a stored value such as 0 suppresses it.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(httpResult.msg)
                    }
                }
            }
            4001 -> {
                LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.e("IO异常")
            }
            504 -> {
                LogUtils.d("TradeFragment,断网中，没有网络缓存")
            }
            else -> {
                // These three codes never show a message. Any other unlisted code shows msg only
                // when msg is non-null.
                if(httpResult.code !=1010110 && httpResult.code !=1010109
                    && httpResult.code !=1010602){
                    httpResult.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(it)
                        }
                    }
                }
            }
        }
        return httpResult
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        // Only taps on the view with id Lg reach onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.Lg)
        bindingView.recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(this)
        // Pull-to-refresh reuses initData, whose finishRefresh calls end the refresh indicator on
        // both success and failure.
        bindingView.refreshLayout.setOnRefreshListener {
            initData()
        }
    }

    override fun network(status: Int) {
        if (status==1){
            // When status becomes 1, the list loads only if isDataInitiated is false. The tip is
            // hidden either way, and it is shown for any other status.
            if(!isDataInitiated){
                initData()
            }
            bindingView.toolbar.hideTip()
        }else{
            bindingView.toolbar.showTip()
        }
    }

    override fun onClick(v: View) {
        // Either button closes the dialog, but only tv_confirm submits the upgrade.
        mDialog.dismiss()
        if (v.id==R.id.tv_confirm){
            submitUpdate()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is ignored, so every row opens the same dialog and the upgrade request
        // carries no row data.
        mDialog.show()
    }

    private fun submitUpdate() {
        showProgressDialog()
        // getIoMainTransformer and bindToLifecycle are applied before subscribing. The progress
        // dialog shown above is closed in the callbacks below.
        ApiClientFactory.getApi(this).upgradeAsset()
            .compose (RxSchedulers.getIoMainTransformer())
            .compose (bindToLifecycle())
            .subscribe(object : BaseSubscriber<Any>(this) {
                // Both onResult and onData close the progress dialog. Only onData reloads the
                // list.
                override fun onResult(t: HttpResult<Any?>) {
                    dismissProgressDialog()
                }

                override fun onData(t: Any) {
                    dismissProgressDialog()
                    initData()
                }

                // After the base handling runs, a code of 1 also shows the server message.
                override fun onNext(t: HttpResult<Any>) {
                    super.onNext(t)
                    if (t.code == 1) {
                        CommonUtils.logDebug(t.msg)
                    }
                }
            })
    }


}
