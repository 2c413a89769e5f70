/*
 * Shows a paginated list of user comments for one security, identified by the symbol, market and
 * securityType read from the fragment arguments. loadComments is the single loading path: it
 * requests the current page, then either replaces the adapter list (page 1) or appends to it, and
 * advances the shared page counter after each non-empty result. Resume, refresh() and a sent reply
 * reset page to 1, while the adapter's load-more listener continues from the current value. Item
 * child clicks handle liking through commentJob/apiCall and replying through the shared
 * CommentInputFragment, and thumbnail clicks open the image watcher.
 */
package fragment

import activity.CommentActivity
import activity.LoginActivity

import adapter.UserCommentAdapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import base.BaseFragment

import bean.HttpResult

import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.RecyclerHeaderBinding2
import com.wx.goodview.GoodView

import java.lang.ref.WeakReference

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import utils.CommonUtils

import views.imagewatcher.CustomDotIndexProvider
import views.imagewatcher.CustomLoadingUIProvider
import views.imagewatcher.GlideSimpleLoader
import views.imagewatcher.ImageWatcher
import views.imagewatcher.ImageWatcherHelper
import views.imagewatcher.MessagePicturesLayout
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import utils.LogUtils

/**
 * 评论列表
 */
class CommentListFragment(private val layoutRes: Int = R.layout.f3) :
        BaseFragment<RecyclerHeaderBinding2>(),
        View.OnClickListener, MessagePicturesLayout.Callback, ImageWatcher.OnPictureLongPressListener {

    /**
     * Filled in initView from the arguments, sent with every page request, and forwarded unchanged
     * to CommentActivity.
     */
    private var symbol: String = ""
    private var market: String = ""
    private var securityType: String = ""
    /**
     * One-based number of the next page to request, not of the last page shown; it is advanced
     * only after a page arrives with items.
     */
    private var page: Int = 1

    /**
     * Building the adapter also creates commentInputFragment, so the adapter and the reply action
     * in initView share one input instance.
     */
    internal val commentAdapter by lazy {
        UserCommentAdapter(R.layout.O3, null, childFragmentManager, commentInputFragment)
    }

    private val commentInputFragment by lazy { CommentInputFragment() }
    internal val goodView by lazy { GoodView(mContext) }

    /**
     * Created lazily on the first thumbnail click, because it needs the host activity.
     */
    private val imageWatcherHelper by lazy {
        ImageWatcherHelper.with(
                activity,
                GlideSimpleLoader()
        )
                .setTranslucentStatus(0)
                .setErrorImageRes(R.mipmap.r0)
                .setOnPictureLongPressListener(this)
                .setIndexProvider(CustomDotIndexProvider()) //自定义indics
                .setLoadingUIProvider(CustomLoadingUIProvider())
    }

    interface SwitchCallback {
        fun onSwitch(isShow: Boolean)
    }

    private val contextRef by lazy { WeakReference(mContext) }
    /**
     * Casts the context with as, so the host must implement SwitchCallback or the first load
     * result throws ClassCastException; once resolved, the lazy value is kept.
     */
    val switchCallback: SwitchCallback by lazy { contextRef.get() as SwitchCallback }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView() {
        val args = argumentBundle
        symbol = args.getString("symbol") ?: ""
        market = args.getString("market") ?: ""
        // securityType falls back to "1" when absent, whereas symbol and market fall back to an
        // empty string.
        securityType = args.getString("securityType", "1")

        // Only the views registered here are passed to the child-click listener below.
        commentAdapter.addChildClickViewIds(R.id.d4, R.id.Td)
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = commentAdapter.getItem(position)
            when (view.id) {
                R.id.d4 -> {
                    if (isLogin()) {
                        likeComment(view, item.id)
                    } else {
                        startActivity(LoginActivity::class.java)
                    }
                }
                R.id.Td -> {
                    val id = item.id
                    // 评论评论
                    if (!commentInputFragment.isAdded) {
                        // The comment id goes in both the first and third argument, with the
                        // author's id (or 0 when userInfo is null) between them.
                        commentInputFragment.setCommentIds(id, item.userInfo?.id ?: 0, id)
                        commentInputFragment.setHintText(
                                CommonUtils.getString(
                                        context,
                                        R.string.x8
                                ) + " " + (item.userInfo?.nickname ?: "")
                        )
                        commentInputFragment.show(childFragmentManager, "CommentFragment")
                    }
                }
            }
        }
        commentAdapter.setCallback(this)
        (bindView.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        bindView.recyclerView.layoutManager = LinearLayoutManager(context)
        bindView.recyclerView.adapter = commentAdapter

        commentInputFragment.setOnSendListener(object : CommentInputFragment.OnSendListener {
            override fun onSend() {
                // After a reply is sent, the list reloads from the first page so the new comment
                // appears.
                page = 1
                loadComments()
            }
        })

        bindView.titleText.setOnClickListener(this)
        // 加载更多
        commentAdapter.loadMoreModule.setOnLoadMoreListener {
            loadComments()
        }
    }

    override fun initData() {
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // 初始化
        if (isShow && status == 1 && !isDataInitiated) {
            loadComments()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Logged-in users open CommentActivity with the same three identifiers; others are
            // sent to LoginActivity.
            R.id.K2 -> {
                if (isLogin()) {
                    val bundle = Bundle()
                    bundle.putString("symbol", symbol)
                    bundle.putString("market", market)
                    bundle.putString("securityType", securityType)
                    startActivity(CommentActivity::class.java, bundle)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 刷新
        page = 1
        loadComments()
    }

    /**
     * 图片点击事件
     */
    override fun onThumbPictureClick(
            view: ImageView,
            imageGroupList: SparseArray<ImageView>?,
            urlList: List<Any>?
    ) {
        imageWatcherHelper.show(view, imageGroupList, urlList)
    }

    override fun addPicture() {
    }

    override fun delPicture(position: Int) {
    }

    override fun onPictureLongPress(v: ImageView, uri: Any?, pos: Int) {
    }

    fun handleBackPressed2(): Boolean {
        // Returns true only when the fragment is visible and the watcher consumed the back press;
        // the && also keeps the helper from being created while the fragment is hidden.
        return isShow && imageWatcherHelper.handleBackPressed()
    }

    fun refresh() {
        if (isShow) {
            page = 1
            loadComments()
        }
    }

    /**
     * 加载评论
     */
    private fun loadComments() {
        // Runs in the fragment's lifecycle scope, so the job is cancelled with the fragment; the
        // request runs on IO and every view change is switched to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val params =
                    JSONObject()
            params.put("symbol", symbol)
            params.put("market", market)
            params.put("securityType", securityType)
            params.put("page", page)

            val context = mContext
            // The FetchCommentPage object is built with the parameters and then invoked as a
            // function to get the result.
            val result = withContext(Dispatchers.IO) {
                FetchCommentPage(
                        context, this@CommentListFragment,
                        params
                )()
            }

            // Any code other than 1 only reports onSwitch(false), leaving the list and page
            // untouched.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    switchCallback.onSwitch(true)
                    val data = result.data
                    // The first page replaces the whole list and chooses between the list and the
                    // empty-state text; a null list also goes to setList.
                    if (page == 1) {
                        // 有数据
                        if (data?.list != null && data.list.isNotEmpty()) {
                            bindView.recyclerView.visibility = View.VISIBLE
                            bindView.headerBinding.contentText.visibility = View.GONE
                        } else {
                            bindView.recyclerView.visibility = View.GONE
                            bindView.headerBinding.contentText.visibility = View.VISIBLE
                        }
                        commentAdapter.setList(data?.list)
                    } else {
                        // 加载更多
                        if (data?.list != null && data.list.isNotEmpty()) {
                            // For later pages, items are appended and the load-more spinner
                            // finishes, while an empty page marks the end so no further load-more
                            // fires.
                            commentAdapter.loadMoreModule.loadMoreComplete()
                            result.data?.list?.let { data ->
                                commentAdapter.addData(data)
                            }
                        } else {
                            commentAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }

                    // 自增
                    if (result.data?.list != null && result.data.list.isNotEmpty()) {
                        // Example: resume sets page 1, and 20 items arrive, so page becomes 2.
                        // Scrolling requests page 2, which comes back empty, so loadMoreEnd is
                        // called and page stays 2.
                        page++
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    switchCallback.onSwitch(false)
                }
            }

        }
    }


    /**
     * 评论点赞
     */
    private fun likeComment(view: View, commentId: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The request and any error handling run in commentJob; only the success path touches
            // the view.
            commentJob(commentId, view)
        }
    }

    /**
     * 登录提示回调动作
     */
    private fun openLoginAction(context: Context?, result: HttpResult<*>) {
        // 提示
        context?.let {
            // The result code travels as the "code" extra, so LoginActivity can see why it was
            // opened.
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private suspend fun commentJob (
        commentId : Int ,
        clickedView : View
    ){
        val params = JSONObject()
        params.put("commentId" , commentId)
        val context = mContext
        // toggleFabulous runs on Main only for code 1; apiCall has already handled every failure
        // code.
        val result = withContext(Dispatchers.IO) {apiCall(context , params)}
        if (result.code == 1) {
            withContext(Dispatchers.Main) {toggleFabulous(commentId , clickedView)}
        }
    }
    private suspend fun apiCall(context: Context , params: JSONObject) : HttpResult<Any> {
        return try {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            // The request takes mContext rather than the context parameter, which is used only to
            // build the error result.
            ApiClientFactory.getApi(mContext).giveFabulous(params)
        }catch (e : CancellationException) {
            // Cancellation is rethrown so that a cancelled lifecycle scope ends the coroutine and
            // is not turned into an error result.
            throw e
        }catch (e : Throwable) {
            // Any thrown error other than cancellation becomes an HttpResult, so callers get a code instead of an
            // exception.
            val result = HttpException.build (context, e)
            LogUtils.log("ApiCaller" , " ExceptionHttpResult.build=${e.message}")
            result
        }.apply {
            // This return exits apiCall from inside apply, so success skips all the per-code
            // handling below.
            if (this.code == 1) {
                return this
            }
            when(this.code) {
                504 -> LogUtils.info ("TradeFragment,断网中，没有网络缓存")
                4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常")
                6 -> LogUtils.error("---->数据拉取失败")
                4000 -> {
                    // The server message is shown only when the stored networkStatus, which
                    // defaults to 1, is still 1.
                    if (Hawk.get("networkStatus" , 1) == 1) withContext(Dispatchers.Main) { ShowResultMessageCoroutine(this@apply)()}
                }
                500 -> withContext(Dispatchers.Main) { ShowServerErrorCoroutine()()}
                400 -> withContext(Dispatchers.Main) { ShowParamErrorCoroutine()()}
                401 -> withContext(Dispatchers.Main) { LoginRedirectCoroutine(context,this@apply) }
                402 -> withContext(Dispatchers.Main) { LogoutMainRedirectCoroutine(context) }
                1100201 -> withContext(Dispatchers.Main) { logoutTrsRedirect(this@apply,context) }
                else -> {
                    // these codes never show the server message
                    if (this.code != 1010110 && this.code != 1010109 && this.code != 1010602) {
                        msg?.let { withContext(Dispatchers.Main) { CommonUtils.toast(it) } }
                    }
                }
            }
        }
    }
}
