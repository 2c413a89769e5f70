/*
 * Shows a pull-to-refresh list of split records for one position, identified by the "id" intent
 * extra. initView stores that id, attaches the adapter and makes a refresh gesture call initData.
 * initData sends the id to getPositionSplits, reacts to any code other than 1 with a toast, a log
 * entry or a screen change, and on code 1 loads the list into the adapter. network re-runs the
 * load when the status becomes 1 and data is not yet initiated, and toggles the toolbar tip.
 */
package activity

import adapter.FhpxListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import bean.SplitsRecordBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshRecyclerBinding9
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

/**
 * The layout id comes in as a constructor parameter with a default, and getLayoutRes hands it back
 * to BaseActivity.
 */
class FhpxActivity(
    @LayoutRes private val layoutRes: Int = R.layout.activity_fhpx
) : BaseActivity<RefreshRecyclerBinding9>() {
    /**
     * Created lazily with no data and attached in initView; each successful load replaces its
     * contents through setList.
     */
    private val adapter: FhpxListAdapter by lazy {
        FhpxListAdapter(null)
    }

    /**
     * Filled from the "id" extra in initView and sent as "positionsId", so a load started before
     * initView sends the default value.
     */
    private var positionId: String = ""

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * The nested withContext(Dispatchers.IO) calls stay on the IO dispatcher. Every view, toast or
     * startActivity call is wrapped in Dispatchers.Main. It runs on first setup, on each
     * pull-to-refresh and from network.
     */
    override fun initData() {
        val context: Context = this
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("positionsId", positionId)
            withContext(Dispatchers.IO) {
                val result: HttpResult<SplitsRecordBean> = withContext(Dispatchers.IO) {
                    var httpResult: HttpResult<SplitsRecordBean>
                    try {
                        LogUtils.debug("TradeFragment,43 apiCall call()===============")
                        // Any throwable other than cancellation, including a network failure, becomes an HttpResult, so
                        // the code below always gets a result to check. Code 1 means success.
                        httpResult = ApiClientFactory.getApi(this@FhpxActivity).getPositionSplits(params)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that when lifecycleScope cancels the
                        // coroutine it stops, rather than being turned into an error result and
                        // handled below.
                        throw e
                    } catch (e: Throwable) {
                        httpResult = HttpException.build(context, e)
                        LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    }
                    // Handle the error codes of a failed request
                    if (httpResult.code != 1) {
                        when (httpResult.code) {
                            6 -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                            // For example, code 500 only shows a toast, then the spinner is
                            // stopped in the failure branch below.
                            500 -> withContext(Dispatchers.Main) {
                                CommonUtils.showToast("server error")
                            }
                            504 -> LogUtils.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                            // Posts TrsCounterLogoutEvent with the current Trs trade id, then
                            // opens MainActivity with type 3 and isSkip true. Code 402 does the
                            // same with CounterLogoutEvent instead.
                            1100201 -> withContext(Dispatchers.Main) {
                                httpResult.msg?.let { msg ->
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.showToast(msg)
                                    }
                                }
                                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                                val intent = Intent(context, MainActivity::class.java)
                                intent.putExtra("type", 3)
                                intent.putExtra("isSkip", true)
                                context.startActivity(intent)
                            }
                            400 -> withContext(Dispatchers.Main) {
                                CommonUtils.showToast("param error")
                            }
                            401 -> withContext(Dispatchers.Main) {
                                // The failing code is passed on in the bundle, so LoginActivity
                                // receives "code" = 401.
                                val intent = Intent(context, LoginActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", httpResult.code)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                            402 -> withContext(Dispatchers.Main) {
                                EventBus.getDefault().post(CounterLogoutEvent())
                                val intent = Intent(context, MainActivity::class.java)
                                intent.putExtra("type", 3)
                                intent.putExtra("isSkip", true)
                                context.startActivity(intent)
                            }
                            4000 -> {
                                // The stored value defaults to 1, so the server message is toasted
                                // unless some other status has been saved.
                                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                                if (networkStatus == 1) {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.showToast(httpResult.msg)
                                    }
                                }
                            }
                            4001 -> LogUtils.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                            4002 -> LogUtils.error("IO\u5f02\u5e38")
                            else -> {
                                // Any code not matched above shows its message, if present, except
                                // these three, which stay silent. For example, code 999 with a
                                // message shows a toast, but code 1010602 does nothing here.
                                if (httpResult.code != 1010110 && httpResult.code != 1010109
                                    && httpResult.code != 1010602
                                ) {
                                    httpResult.msg?.let { msg ->
                                        withContext(Dispatchers.Main) {
                                            CommonUtils.showToast(msg)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    httpResult
                }

                // The refresh spinner is stopped on both outcomes. contentLayout is made visible
                // when the list is null or empty and hidden otherwise.
                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        bindingView.refreshLayout.finishRefresh()
                        val list = result.data?.list
                        if (list.isNullOrEmpty()) {
                            bindingView.contentLayout.visibility = View.VISIBLE
                        } else {
                            bindingView.contentLayout.visibility = View.GONE
                        }
                        adapter.setList(result.data?.list)
                    }
                } else {
                    // On failure only the spinner stops, so the adapter keeps whatever list it
                    // last showed.
                    withContext(Dispatchers.Main) {
                        bindingView.refreshLayout.finishRefresh()
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, the default is used.
        this.positionId = intentExtras.getString("id", "")
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter
        bindingView.refreshLayout.setOnRefreshListener {
            initData()
        }
    }

    override fun network(status: Int) {
        if (status == 1) {
            // Loads only if no data has been loaded yet, so a reconnect does not reload a list
            // that is already shown.
            if (!isDataInitiated) {
                initData()
            }
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }
}
