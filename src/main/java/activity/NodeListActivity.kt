/*
 * Shows a list of server nodes for either the news feed or the quotes feed, chosen by the intent's
 * type extra, and lets the user pick one node or leave the choice automatic. initView reads the
 * type, sets the title and wires the adapter and the confirm action. initData then takes the
 * matching node list from the AppConfig market data, puts a blank automatic row at index 0, marks
 * the saved choice and pings every row that has a host. measureNode runs each ping as a coroutine
 * and writes the measured latency into its row; in save mode it also stores a node in AppConfig
 * and closes the screen. The fields selectedPosition, fastPosition and delayTime are shared by the
 * row click handler, the confirm action and all running ping coroutines.
 */
package activity

import adapter.NodeAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.AppConfig
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import bean.NodeBean
import bean.Trans
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RecyclerFrameBinding
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

/**
 * The layout comes from a constructor parameter with a default, so getLayoutRes returns
 * R.layout.o0 unless another value is passed.
 */
class NodeListActivity(
    @LayoutRes private val layoutRes: Int = R.layout.o0
) : BaseActivity<RecyclerFrameBinding>() {

    /**
     * The row a tap selects becomes the only selected row, and row 0 (the added entry with a blank
     * host) stands for automatic mode, which is saved on confirm.
     */
    private val adapter: NodeAdapter by lazy {
        NodeAdapter(null).apply {
            setOnItemClickListener { _, _, position ->
                val selectedList = data
                // Every row is rebound with the R.id.hh payload, not just the old and new rows, so
                // a mark set by initData on any row is also cleared.
                selectedList.forEachIndexed { index, bean ->
                    bean.isSelect = (index == position)
                    notifyItemChanged(index, R.id.hh)
                }
                selectedPosition = position
            }
        }
    }
    /**
     * Type 1 selects the news list and settings; any other value, including the default 0, selects
     * quotes. It is assigned only in initView.
     */
    private var type = 0
    /**
     * Index into adapter.data of the chosen row, where 0 is the blank automatic row. Save-mode
     * ping results may overwrite it with the fastest row.
     */
    private var selectedPosition = 0
    /**
     * Counts finished pings, successful or failed. A save-mode success stores a node only while
     * this count is still below the row count.
     */
    private var fastPosition = 0
    /**
     * Best save-mode latency in milliseconds so far. A success takes over selectedPosition only if
     * it is faster, and the value is reset to 2000 on each automatic confirm, so a node answering
     * in 2000 ms or more never becomes the selection.
     */
    private var delayTime: Long = 2000

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Branches on type, which only initView assigns, so initView must have run first. Both
     * branches do the same work: infoNodeList with the news settings for type 1, quoteNodeList
     * with the quotes settings otherwise.
     */
    override fun initData() {
        if (type == 1) {
            AppConfig.getMarketData()?.apply {
                // If the market data, its info or the list is null, nothing is listed or pinged
                // and the views keep their current visibility.
                info?.infoNodeList?.apply {
                    if (!this.isNullOrEmpty()) {
                        bindingView.emptyStateBinding.rootLayout.isVisible = false
                        bindingView.container.isVisible = true
                        // Manual mode inserts the blank row unselected, then looks up the saved
                        // host by exact string match after the insert, so the found index already
                        // includes the shift. Example: nodes [A, B, C] with the saved host equal
                        // to B's become [blank, A, B, C], and selectedPosition is 2.
                        if (!AppConfig.isAutoNews) {
                            val bean = NodeBean(
                                Trans(
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw),
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw),
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw)
                                ),
                                "",
                                ""
                            )
                            bean.isSelect = false
                            this.add(0, bean)
                            val nodeId = AppConfig.getHostNews()
                            var newSelectePosition = -1
                            for (i in this.indices) {
                                if (this[i].httpHost == nodeId) {
                                    newSelectePosition = i
                                    break
                                }
                            }
                            // When the saved host is not in the list, the screen falls back to the
                            // automatic row and also stores the automatic flag as true, before any
                            // confirm.
                            if (newSelectePosition > -1) {
                                selectedPosition = newSelectePosition
                                this[newSelectePosition].isSelect = true
                            } else {
                                selectedPosition = 0
                                this[0].isSelect = true
                                AppConfig.setAutoNews(true)
                            }
                        } else {
                            // Automatic mode selects the blank row, while selectedPosition keeps
                            // its field value, which is 0 at start.
                            val bean = NodeBean(
                                Trans(
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw),
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw),
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw)
                                ),
                                "",
                                ""
                            )
                            bean.isSelect = true
                            this.add(0, bean)
                        }
                    } else {
                        // An empty list shows the empty state; setList below still receives the
                        // empty list and no ping starts.
                        bindingView.emptyStateBinding.rootLayout.isVisible = true
                        bindingView.container.isVisible = false
                    }
                    adapter.setList(this)
                    // Resets the finished-ping counter before the initial pings, which increment
                    // it as they complete.
                    fastPosition = 0
                    // Only rows with a host are pinged, so the blank automatic row gets no
                    // latency. These pings do not save and do not move selectedPosition.
                    for (it in this.indices) {
                        if (this[it].httpHost.isNotBlank()) {
                            measureNode(it, false)
                        }
                    }
                }
            }
        } else {
            AppConfig.getMarketData()?.apply {
                market?.quoteNodeList?.apply {
                    if (!this.isNullOrEmpty()) {
                        bindingView.emptyStateBinding.rootLayout.isVisible = false
                        bindingView.container.isVisible = true
                        // Same steps as the news branch, but using the quotes flag and the saved
                        // quotes host.
                        if (!AppConfig.isAutoQuotes) {
                            val bean = NodeBean(
                                Trans(
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw),
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw),
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw)
                                ),
                                "",
                                ""
                            )
                            bean.isSelect = false
                            this.add(0, bean)
                            val nodeId = AppConfig.getHostQuotes()
                            var newSelectePosition = -1
                            for (i in this.indices) {
                                if (this[i].httpHost == nodeId) {
                                    newSelectePosition = i
                                    break
                                }
                            }
                            if (newSelectePosition > -1) {
                                selectedPosition = newSelectePosition
                                this[newSelectePosition].isSelect = true
                            } else {
                                selectedPosition = 0
                                this[0].isSelect = true
                                AppConfig.setAutoQuotes(true)
                            }
                        } else {
                            val bean = NodeBean(
                                Trans(
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw),
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw),
                                    CommonUtils.getString(this@NodeListActivity, R.string.Vw)
                                ),
                                "",
                                ""
                            )
                            bean.isSelect = true
                            this.add(0, bean)
                        }
                    } else {
                        bindingView.emptyStateBinding.rootLayout.isVisible = true
                        bindingView.container.isVisible = false
                    }
                    adapter.setList(this)
                    fastPosition = 0
                    for (it in this.indices) {
                        if (this[it].httpHost.isNotBlank()) {
                            measureNode(it, false)
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing type extra gives 0, which selects the quotes title and list.
        type = intentExtras.getInt("type", 0)
        if (type == 1) {
            bindingView.toolbar.title.text = CommonUtils.getString(this, R.string.Pz)
        } else {
            bindingView.toolbar.title.text = CommonUtils.getString(this, R.string.j9)
        }
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        bindingView.recyclerView.adapter = adapter
        bindingView.toolbar.rightTitle.setOnClickListener {
            // In automatic mode the action pings every node again and lets the first successful
            // save-mode result store a node and close the screen. Otherwise the selected node is
            // stored directly.
            // Type 1 stores the choice as the news setting; every other type value stores it
            // as the quotes setting.
            if (type == 1) {
                // The automatic flag is stored before branching and is true exactly when the blank
                // row 0 is selected.
                AppConfig.setAutoNews(selectedPosition == 0)
            } else {
                AppConfig.setAutoQuotes(selectedPosition == 0)
            }
            if (selectedPosition == 0) {
                // Resets the counter and the 2000 ms threshold, then pings every row with a host
                // in save mode. The screen stays open until a successful result closes it, so if
                // every ping fails it does not close.
                val newDatas = adapter.data
                fastPosition = 0
                delayTime = 2000
                newDatas.forEachIndexed { index, bean ->
                    if (bean.httpHost.isNotBlank()) {
                        measureNode(index, true)
                    }
                }
            } else {
                // News stores only host and name; quotes also stores the push host, with a null
                // push host stored as an empty string.
                if (type == 1) {
                    AppConfig.setHostNews(adapter.data[selectedPosition].httpHost)
                    AppConfig.setNewSname(adapter.data[selectedPosition].name)
                } else {
                    AppConfig.setHostQuotes(adapter.data[selectedPosition].httpHost)
                    AppConfig.setHostQuotesWebsocket(adapter.data[selectedPosition].pushHost ?: "")
                    AppConfig.setQuotesName(adapter.data[selectedPosition].name)
                }
                finish()
            }
        }
    }

    // Pings the node at the given position and records its latency; with isSave the fastest node is stored.
    private fun measureNode(position: Int, isSave: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Staggers the pings by 10 ms per row, so row 1 waits 10 ms and row 3 waits 30 ms.
            delay(10L * position)
            // The start time is taken after the stagger delay, so the stagger is not counted in
            // the latency.
            val beginTime = System.currentTimeMillis()
            val context: Context = this@NodeListActivity
            val result = withContext(Dispatchers.IO) {
                // A thrown error other than cancellation is turned into an HttpResult by ExceptionHttpResult.build, so
                // later code only checks codes. Code 1 means success.
                val entity: HttpResult<Any> = try {
                    LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiForHost(
                        adapter.data[position].httpHost,
                        2 * 1000L
                    ).ping()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine stops when lifecycleScope is
                    // cancelled, instead of being turned into an error result.
                    throw e
                } catch (e: Throwable) {
                    val built = HttpException.build(context, e)
                    LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    built
                }
                // Failure codes are only reported or acted on here; the result is still returned
                // and the outer step only counts it as finished.
                if (entity.code != 1) {
                    when (entity.code) {
                        // Codes 6, 504, 4001 and 4002 only write a log line.
                        6 -> LogUtils.logError("---->数据拉取失败")
                        500 -> withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("server error")
                        }
                        504 -> LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
                        // On the main thread, shows the message if present, posts a
                        // TrsCounterLogoutEvent with the id from UserCache and starts MainActivity
                        // with type 3 and isSkip true.
                        1100201 -> withContext(Dispatchers.Main) {
                            val msg = entity.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(msg)
                                }
                            }
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                        400 -> withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("param error")
                        }
                        // Starts LoginActivity with the received code in its extras under "code".
                        401 -> withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", entity.code)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                        // Same navigation as 1100201, but posts CounterLogoutEvent and shows no
                        // message.
                        402 -> withContext(Dispatchers.Main) {
                            EventBus.getDefault().post(CounterLogoutEvent())
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                        4000 -> {
                            // The message is shown only when the Hawk value networkStatus is 1; a
                            // missing value also counts as 1 because of the default.
                            val networkStatus = Hawk.get("networkStatus", 1)
                            if (networkStatus != null && networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(entity.msg)
                                }
                            }
                        }
                        4001 -> LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
                        4002 -> LogUtils.logError("IO异常")
                        else -> {
                            // Any other failure code shows its message, unless it is one of these
                            // three codes or the message is null.
                            if (entity.code != 1010110 && entity.code != 1010109 && entity.code != 1010602) {
                                val msg = entity.msg
                                if (msg != null) {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.logDebug(msg)
                                    }
                                }
                            }
                        }
                    }
                }
                // Returned on success and on failure alike; the caller decides only by the code.
                entity
            }

            // The latency covers the time from beginTime to the end of the ping call, including
            // the error handling above.
            if (result.code == 1) {
                // Both outcomes increment the counter, so failed pings also move it toward the row
                // count.
                fastPosition += 1
                val endTime = System.currentTimeMillis() - beginTime
                LogUtils.logInfo("TradeFragment,=====>delay:$endTime")
                withContext(Dispatchers.Main) {
                    // Guards against a position beyond the current list before touching the row.
                    if (position < adapter.data.size) {
                        // Example: delayTime starts at 2000; a save-mode result of 350 ms sets it
                        // to 350 and selects this row, and a later result of 500 ms changes
                        // nothing. The row's latency is written either way.
                        if (isSave && endTime < delayTime) {
                            delayTime = endTime
                            selectedPosition = position
                        }
                        adapter.data[position].delayTime = endTime
                        adapter.notifyItemChanged(position, R.id.R3)
                    }
                    // The first save-mode success that finds the counter below the row count
                    // stores a node and finishes. Example: with 4 rows (blank plus three hosts)
                    // and no earlier result, the counter is 1, and 1 < 4 holds, so the row stored
                    // is this one unless its time was 2000 ms or more.
                    if (isSave && fastPosition < adapter.data.size) {
                        if (type == 1) {
                            // If the selection is still the blank row 0, the row right after it,
                            // index 1, is stored instead, whether or not that row has answered.
                            if (adapter.data[selectedPosition].httpHost.isBlank()) {
                                AppConfig.setHostNews(
                                    adapter.data[selectedPosition + 1].httpHost
                                )
                                AppConfig.setNewSname(
                                    adapter.data[selectedPosition + 1].name
                                )
                            } else {
                                AppConfig.setHostNews(adapter.data[selectedPosition].httpHost)
                                AppConfig.setNewSname(adapter.data[selectedPosition].name)
                            }
                        } else {
                            if (adapter.data[selectedPosition].httpHost.isBlank()) {
                                AppConfig.setHostQuotes(
                                    adapter.data[selectedPosition + 1].httpHost
                                )
                                AppConfig.setHostQuotesWebsocket(
                                    adapter.data[selectedPosition + 1].pushHost ?: ""
                                )
                                AppConfig.setQuotesName(
                                    adapter.data[selectedPosition + 1].name
                                )
                            } else {
                                AppConfig.setHostQuotes(adapter.data[selectedPosition].httpHost)
                                AppConfig.setHostQuotesWebsocket(
                                    adapter.data[selectedPosition].pushHost ?: ""
                                )
                                AppConfig.setQuotesName(adapter.data[selectedPosition].name)
                            }
                        }
                        LogUtils.logInfo("TradeFragment,=================>fastPosition:$selectedPosition")
                        finish()
                    }
                }
            } else {
                // A failed ping only counts as finished; it never stores a node or closes the
                // screen.
                fastPosition += 1
            }
        }
    }

    /**
     * Network status changes are ignored on this screen.
     */
    override fun network(status: Int) {
    }
}
