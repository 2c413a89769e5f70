/*
 * Shows a ranked list of plates for one market and plate type, both read from the launching intent
 * in initView. The list reloads on pull-to-refresh, on a sort toggle, and when the network returns
 * before data is marked loaded. initData builds a request and calls the plate-list API off the
 * main thread. It maps any non-success code to a toast, a log line or a navigation, then on the
 * main thread ends the refresh and fills the adapter. initView must set marketType and plateType
 * before the first load; onClick changes sortOrder before each reload.
 */
package activity

import adapter.MarkHotHYAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import bean.PageListBean
import bean.PlateNameBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding13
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
import utils.StockKeyBuilder

/**
 * getLayoutRes returns layoutRes unchanged, so the screen inflates R.layout.i0 unless another
 * resource is passed in.
 */
class MarkHotHYActivity(private val layoutRes: Int = R.layout.i0) : BaseActivity<RefreshListBinding13>(), View.OnClickListener,
    OnItemClickListener {
    private val listAdapter by lazy { MarkHotHYAdapter(null) }
    /**
     * Sent as the "order" request parameter; onClick switches it between "DESC" and "ASC" and then
     * reloads.
     */
    private var sortOrder = "DESC" //默认降序
    /**
     * Read from the intent in initView and sent unchanged in every request; a value of 1 gives the
     * title the R.string.pk suffix, and any other value gives R.string.nk.
     */
    private var plateType = 0
    /**
     * Stays empty until initView reads it; initData converts it to an exchange code for the
     * request, and onItemClick passes it to the permission check.
     */
    private var marketType = ""
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {

        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject()
            params.put("order", sortOrder)
            params.put("field", "gain")
            params.put("securityType", "1")
            params.put("plateType", plateType)
            params.put("markets", StockKeyBuilder.toExchangeCode(marketType))
            params.put("page", 1)
            // Only the first page, with at most 200 rows, is requested; no later page is ever
            // fetched.
            params.put("pageSize", 200)
            val httpResult = withContext(Dispatchers.Default) {
                val result: HttpResult<PageListBean<PlateNameBean>> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiByIndex(this@MarkHotHYActivity, 0).getPlateList(params)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val built = HttpException.build(this@MarkHotHYActivity, e)
                    LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    built
                }
                // Non-success codes are reported to the user or logged
                if (result.code != 1) {
                    // A code of 1 means success and skips this block. For example, 401 opens
                    // LoginActivity with the code in its bundle. Codes 402 and 1100201 post a
                    // logout event and open MainActivity with type 3 and isSkip true; 1100201
                    // first shows msg if present and passes the TRS trade id.
                    when (result.code) {
                        6 -> LogUtils.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                        500 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("server error")
                        }
                        504 -> LogUtils.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        1100201 -> withContext(Dispatchers.Main) {
                            val msg = result.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
                                }
                            }
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(this@MarkHotHYActivity, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            startActivity(intent)
                        }
                        400 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("param error")
                        }
                        401 -> withContext(Dispatchers.Main) {
                            val intent = Intent(this@MarkHotHYActivity, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", result.code)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        402 -> withContext(Dispatchers.Main) {
                            EventBus.getDefault().post(CounterLogoutEvent())
                            val intent = Intent(this@MarkHotHYActivity, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            startActivity(intent)
                        }
                        4000 -> {
                            // The toast appears only when the "networkStatus" value stored in Hawk
                            // is 1; if nothing is stored, the default of 1 also shows it.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus != null && networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(result.msg)
                                }
                            }
                        }
                        4001 -> LogUtils.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        4002 -> LogUtils.error("IO\u5f02\u5e38")
                        else -> {
                            // Codes 1010110, 1010109 and 1010602 produce no toast; any other
                            // unlisted code shows its msg when msg is not null.
                            if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                                val msg = result.msg
                                if (msg != null) {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.showToast(msg)
                                    }
                                }
                            }
                        }
                    }
                }
                result
            }

            // When the code is not 1, the refresh is finished as failed, even if the error
            // handling above already navigated away.
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.finishRefresh()
                    // A null data or null list counts as zero rows, so listLayout becomes VISIBLE;
                    // with, say, 12 rows it is hidden.
                    val dataNum = if (httpResult.data?.list == null) 0 else httpResult.data!!.list!!.size
                    if (dataNum > 0) {
                        bindingView.listLayout.visibility = View.GONE
                    } else {
                        bindingView.listLayout.visibility = View.VISIBLE
                    }
                    listAdapter.setList(httpResult.data?.list)
                }
            } else {
                withContext(Dispatchers.Main) {
                    bindingView.refreshLayout.finishRefresh(false)
                }
            }

        }

    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val bundle = intentExtras
        marketType = bundle.getString("marketType", "")
        plateType = bundle.getInt("plateType")
        if (plateType == 1) {
            bindingView.toolbar.title.text =
                CommonUtils.getMarketName(this, marketType) + CommonUtils.getString(this, R.string.pk)
        } else {
            bindingView.toolbar.title.text =
                CommonUtils.getMarketName(this, marketType) + CommonUtils.getString(this, R.string.nk)
        }
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = listAdapter
        // The activity handles both row taps and footer taps; onClick reacts only to the view with
        // id R.id.iq.
        listAdapter.setOnItemClickListener(this)
        bindingView.footerLayout.setOnClickListener(this)
        // Pull-to-refresh repeats the same first-page request with the current sortOrder.
        bindingView.refreshLayout.setOnRefreshListener {
            initData()
        }
    }


    override fun network(status: Int) {
        if (status == 1) {
            // On reconnect the list is fetched only if isDataInitiated is false; the toolbar tip
            // is hidden either way.
            if (!isDataInitiated) {
                initData()
            }
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iq) {
            // The footer's tag stores the current direction. A tag of "1" switches to ascending
            // and sets the tag to "0". Any other tag, including an unset one, switches to
            // descending and sets it to "1", so the first tap on a fresh screen gives "DESC".
            if (bindingView.footerLayout.tag == "1") {
                sortOrder = "ASC"
                bindingView.footerLayout.tag = "0"
                bindingView.icon.background = CommonUtils.getDrawable2(this, R.drawable.Jd)
            } else {
                sortOrder = "DESC"
                bindingView.footerLayout.tag = "1"
                bindingView.icon.background = CommonUtils.getDrawable2(this, R.drawable.Ae)
            }
            initData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = listAdapter.data[position]
        // HYActivity opens only when checkTradePermission returns false; when it returns true, the
        // tap does nothing here.
        if (!CommonUtils.checkTradePermission(this, marketType)) {
            val bundle = Bundle()
            bundle.putString("name", bean.name)
            bundle.putString("code", bean.key)
            val leadUp = bean.leadUp
            // If leadUp or its market is null, the market falls back to the exchange code of
            // marketType; securityType falls back to "1", and plateType is always passed as 1.
            bundle.putString("market", leadUp?.market ?: CommonUtils.getExchangeCode(marketType))
            bundle.putString("securityType", leadUp?.securityType ?: "1")
            bundle.putInt("plateType", 1)
            baseStartActivity(HYActivity::class.java, bundle, false)
        }

    }


}
