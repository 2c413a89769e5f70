/*
 * Shows the user's message categories in a pull-to-refresh list and reloads them from the API on
 * resume, on pull-down refresh, and when the network returns. Tapping a row opens a detail screen
 * chosen by the row's type. The title bar's right icon marks all messages as read and then reloads
 * the list. Both network calls go through requestWithErrorHandling, so loadData and logout only
 * need to check whether code == 1. The network work runs on the IO dispatcher, and each UI update
 * is switched back to Main.
 */
package activity

import adapter.MessageListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.UserCache
import base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding19
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import bean.HttpResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import utils.CommonUtils
import utils.LogUtils

class MineMessageActivity(private val layoutRes: Int = R.layout.activity_mine_message) :
    BaseActivity<RefreshListBinding19>(),
    OnItemClickListener {
  /**
   * Created with null data and filled only by setList in loadData.
   */
  private val messageAdapter by lazy { MessageListAdapter(null) }

  override fun getLayoutRes(): Int = layoutRes

  override fun initView(savedInstanceState: Bundle?) {
    with(bindingView.recyclerView) {
      layoutManager = LinearLayoutManager(this@MineMessageActivity)
      adapter = messageAdapter
    }
    messageAdapter.setOnItemClickListener(this)
    bindingView.refreshLayout.setOnRefreshListener { refreshLayout ->
      onRefresh(refreshLayout)
    }
    bindingView.titleBar.rightIcon.setOnClickListener { view ->
      onRightIconClick(view)
    }
  }

  /**
   * With status 1 it loads data only while isDataInitiated is false and hides the title-bar tip.
   * Any other status shows the tip.
   */
  override fun network(status: Int) {
    if (status == 1) {
      if (!isDataInitiated) {
        loadData()
      }
      bindingView.titleBar.hideTip()
    } else {
      bindingView.titleBar.showTip()
    }
  }

  override fun onItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int,
  ) {
    val bean = messageAdapter.getItem(position)
    val bundle =
        Bundle()
    // Both branches pass the type and its label as the title. Only "stock_news" also passes
    // bean.icon under the key "url" and opens StockRemindActivity instead of
    // MessageRemindActivity.
    if (bean.type == "stock_news") {
      bundle.putString("type", bean.type)
      bundle.putString("title", CommonUtils.getMessageTypeLabel(bean.type))
      bundle.putString("url", bean.icon)
      baseStartActivity(StockRemindActivity::class.java, bundle, false)
    } else {
      bundle.putString("type", bean.type)
      bundle.putString("title", CommonUtils.getMessageTypeLabel(bean.type))
      baseStartActivity(MessageRemindActivity::class.java, bundle, false)
    }
  }

  /**
   * Reloads every time the screen resumes, so coming back from a detail screen refreshes the list.
   */
  override fun onResume() {
    super.onResume()
    loadData()
  }

  override fun initData() {
  }

  /**
   * On code 1 it ends the refresh as successful, toggles the empty view and replaces the adapter's
   * list. On any other code it only ends the refresh as failed and keeps the old rows.
   */
  private fun loadData() {
    lifecycleScope.launch(Dispatchers.IO) {
      val apiResult =
          withContext(Dispatchers.IO) {
            requestWithErrorHandling {
              ApiClientFactory.getApi(this@MineMessageActivity).getMessageTypes()
            }
          }
      if (apiResult.code == 1) {
        withContext(Dispatchers.Main) {
          bindingView.refreshLayout.finishRefresh(true)
          // contentLayout appears when the list is null or has 0 items and is hidden when there
          // are 3 items, for example.
          bindingView.contentLayout.visibility = if (apiResult.data?.list.isNullOrEmpty()) View.VISIBLE else View.GONE
          messageAdapter.setList(apiResult.data?.list)
        }
      } else {
        withContext(Dispatchers.Main) {
          bindingView.refreshLayout.finishRefresh(false)
        }
      }
    }
  }

  private fun onRefresh(refreshLayout: RefreshLayout) {
    loadData()
  }

  private fun onRightIconClick(view: View) {
    logout()
  }

  /**
   * The progress dialog is dismissed after the request whatever its result. The list is reloaded
   * only when the mark-read call returns code 1.
   */
  private fun logout() {
    showProgressDialog()
    lifecycleScope.launch(Dispatchers.IO) {
      val apiResult =
          withContext(Dispatchers.IO) {
            requestWithErrorHandling {
              ApiClientFactory.getApi(this@MineMessageActivity).markAllMessagesRead()
            }
          }
      if (apiResult.code == 1) {
        loadData()
      }
      withContext(Dispatchers.Main) {
        dismissProgressDialog()
      }
    }
  }

  /**
   * Any Throwable other than cancellation from the call becomes an HttpResult via ExceptionHttpResult, so callers never
   * see an exception; a non-1 code is routed to handleFailure first and still returned to the
   * caller.
   */
  private suspend fun <T> requestWithErrorHandling(call: suspend () -> HttpResult<T>): HttpResult<T> {
    // 统一异常处理
    val apiResult =
        try {
          LogUtils.d("TradeFragment,43 apiCall call()===============")
          call()
        } catch (ex: CancellationException) {
          throw ex
        } catch (ex: Throwable) {
          // Any other throwable becomes an HttpResult here, and its code then goes through
          // handleFailure like a server error.
          HttpException.build(this, ex).also {
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + ex.message)
          }
        }

    // 快速返回成功结果
    if (apiResult.code == 1) {
      return apiResult
    }

    // 错误处理分支
    handleFailure(apiResult)

    return apiResult
  }

  /**
   * Chooses the reaction by result code. Callers run on IO, so every branch that touches the UI or
   * starts an activity switches to Main first.
   */
  private suspend fun handleFailure(apiResult: HttpResult<*>) {
    when (apiResult.code) {
      6 -> {
        LogUtils.w("---->数据拉取失败")
      }

      504 -> {
        LogUtils.d("TradeFragment,断网中，没有网络缓存")
      }

      500 -> {
        withContext(Dispatchers.Main) {
          CommonUtils.logDebug("server error")
        }
      }

      400 -> {
        withContext(Dispatchers.Main) {
          CommonUtils.logDebug("param error")
        }
      }

      // For 401 it opens LoginActivity and passes the code under the extra "code".
      401 -> {
        withContext(Dispatchers.Main) {
          val intent = Intent(this@MineMessageActivity, LoginActivity::class.java)
          val bundle = Bundle()
          bundle.putInt("code", apiResult.code)
          intent.putExtras(bundle)
          startActivity(intent)
        }
      }

      // For 402 it posts CounterLogoutEvent, then opens MainActivity with type 3 and isSkip true.
      402 -> {
        withContext(Dispatchers.Main) {
          EventBus.getDefault().post(CounterLogoutEvent())
          val intent = Intent(this@MineMessageActivity, MainActivity::class.java)
          intent.putExtra("type", 3)
          intent.putExtra("isSkip", true)
          startActivity(intent)
        }
      }

      // Does the same as 402, but first logs msg when present and posts TrsCounterLogoutEvent
      // carrying the cached trade id.
      1100201 -> {
        withContext(Dispatchers.Main) {
          apiResult.msg?.let {
            CommonUtils.logDebug(it)
          }
          EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
          val intent = Intent(this@MineMessageActivity, MainActivity::class.java)
          intent.putExtra("type", 3)
          intent.putExtra("isSkip", true)
          startActivity(intent)
        }
      }

      4000 -> {
        // For 4000 it logs msg only when the stored "networkStatus" value is 1. A missing value
        // also counts as 1.
        if (Hawk.get("networkStatus", 1) == 1) {
          withContext(Dispatchers.Main) {
            CommonUtils.logDebug(apiResult.msg)
          }
        }
      }

      4001 -> {
        LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
      }

      4002 -> {
        LogUtils.w("IO异常")
      }

      // These codes show no message
      1010110 -> {
      }

      1010109 -> {
      }

      1010602 -> {
      }

      else -> {
        // For unlisted codes it logs the message only when msg is non-null.
        apiResult.msg?.let {
          withContext(Dispatchers.Main) {
            CommonUtils.logDebug(it)
          }
        }
      }
    }
  }

}
