package fragment

import activity.LoginActivity
import activity.MainActivity
import activity.MineMessageActivity
import activity.MineWarningActivity
import activity.PersonDataActivity
import activity.SettingActivity
import activity.ThemeActivity
import activity.WebViewActivity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import base.BaseFragment

import bean.HttpResult
import bean.UserBean

import com.orhanobut.hawk.Hawk

import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding23

import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent

import http.ApiClientFactory
import http.HttpException

import app.UserCache

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.AppLog
import utils.CommonUtils
import utils.NetworkMonitor

class MineFragment(private val layoutRes: Int = R.layout.M2) : BaseFragment<RefreshListBinding23>(),
    View.OnClickListener,
    OnRefreshListener {
    /** 刷新监听器 */
    var listener: RefreshListener? = null

    interface RefreshListener {
        fun onRefresh()
    }

    private var user: UserBean? = null

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {

    }

    override fun initView() {
        if (user == null) {
            user = UserCache.getCurrentUser()
        }
        bindUserInfo()
        bindView.frameLayout.setOnClickListener(this)
        bindView.smartRefreshLayout.setOnRefreshListener(this)
        bindView.linearLayoutFifth.setOnClickListener(this)
        bindView.linearLayoutSecond.setOnClickListener(this)
        bindView.textViewThird.setOnClickListener(this)
        bindView.textView.setOnClickListener(this)
        bindView.linearLayoutThird.setOnClickListener(this)
        bindView.linearLayoutSeventh.setOnClickListener(this)
        bindView.linearLayout.setOnClickListener(this)
        bindView.linearLayoutSixth.setOnClickListener(this)
        bindView.textViewSixth.setOnClickListener(this)
        bindView.textViewSeventh.setOnClickListener(this)
        bindView.textViewSecond.setOnClickListener(this)
        bindView.textViewFourth.setOnClickListener(this)
    }

    private fun bindUserInfo() {
        user?.let {
            CommonUtils.loadCircleUrl(bindView.imageView, it.avatar)
            bindView.fakeBoldTextView.text = it.nickname
        }
    }

    @SuppressLint("SetTextI18n")
    fun setUnreadCount(count: Int) {
        unreadCount = count
        if (isShow) {
            if (count > 0) {
                if (count > 99) {
                    bindView.dinTextView.text = "99+"
                } else {
                    bindView.dinTextView.text = "$unreadCount"
                }
                bindView.dinTextView.visibility = View.VISIBLE
            } else {
                bindView.dinTextView.text = ""
                bindView.dinTextView.visibility = View.GONE
            }
        }
    }

    fun setUser(user: UserBean?) {
        this.user = user
        if (isShow) {
            bindView.smartRefreshLayout.finishRefresh(user != null)
            bindUserInfo()
        } else {
            isDataInitiated = false
        }
    }

    /** The user could not be read: the pull ends as failed and the user shown stays. */
    fun refreshFailed() {
        if (isShow) bindView.smartRefreshLayout.finishRefresh(false)
    }

    //刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (listener != null) {
            listener!!.onRefresh()
        }
    }

    override fun network(status: Int) {
        if (isShow) {
            postLoginHintUpdate()
        }
    }

    fun postLoginHintUpdate() {
        if (isShow) {
            bindView.linearLayoutFourth.post { updateLoginHint(this@MineFragment) }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.title_frame -> {
                if (isLogin()) {
                    startActivity(MineMessageActivity::class.java)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }

            R.id.refresh_content_layout -> {
                if (isLogin()) {
                    startActivity(PersonDataActivity::class.java)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }

            R.id.first_row_layout -> {
                if (isLogin()) {
                    loadUserInfo()
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }

            R.id.content_subtitle_text -> {// 跳转到积分中心
                if (isLogin()) {
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/integral/integralCenter"
                    )
                    startActivity(WebViewActivity::class.java, bundle)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }

            R.id.first_row_text -> {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/activityCenter"
                )
                startActivity(WebViewActivity::class.java, bundle)
            }

            R.id.second_row_layout -> {
                if (isLogin()) {
                    startActivity(MineWarningActivity::class.java)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }

            R.id.third_row_layout -> {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/questionHelp"
                )
                startActivity(WebViewActivity::class.java, bundle)
            }

            R.id.fourth_row_layout -> {
                CommonUtils.openCustomerService(mContext)
            }

            R.id.fifth_row_layout -> {// 跳转到页面选择样式
                startActivity(ThemeActivity::class.java)
            }

            R.id.second_row_text -> {// 跳转到系统设置
                startActivity(SettingActivity::class.java)
            }

            R.id.third_row_text -> {
                if (isLogin()) {
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/myMarket"
                    )
                    startActivity(WebViewActivity::class.java, bundle)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }

            R.id.fourth_row_text -> {// 跳转到邀请码
                if (isLogin()) {
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/integral/invitationPage"
                    )
                    startActivity(WebViewActivity::class.java, bundle)
                } else {
                    startActivity(LoginActivity::class.java)
                }
            }

            R.id.fifth_row_text -> {// 跳转到意见反馈
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/feedback"
                )
                startActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        postLoginHintUpdate()
        if (isLogin()) {
            listener?.onRefresh()
            loadSignInfo()
            bindView.smartRefreshLayout.setEnableRefresh(true)
        } else {
            CommonUtils.loadCircleResource(bindView.imageView, R.mipmap.m0)
            bindView.fakeBoldTextView.text = CommonUtils.getString(mContext, R.string.ug)
            bindView.textViewThird.setTextColor(CommonUtils.getColor(mContext, R.color.ga))
            bindView.textViewThird.text = CommonUtils.getString(mContext, R.string.rg)
            bindView.textViewThird.background = CommonUtils.getDrawable2(mContext, R.drawable.P1)
            bindView.smartRefreshLayout.setEnableRefresh(false)
            unreadCount = 0
        }
        setUnreadCount(unreadCount)
    }

    private var unreadCount = 0

    private fun loadUserInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = safeCall(mContext) {
                ApiClientFactory.getApi(mContext).signIn()
            }
            if (result.code == 1) {
                loadSignInfo()
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(CommonUtils.getString(mContext, R.string.sg))
                }
            }
        }
    }

    private fun loadSignInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = safeCall(mContext) {
                ApiClientFactory.getApi(mContext).getSignInfo()
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    val userInfo = result.data
                    if (userInfo != null) {
                        if (userInfo.hasSign) {
                            bindView.textViewThird.text = CommonUtils.getString(mContext, R.string.Zu)
                            bindView.textViewThird.background =
                                CommonUtils.getDrawable2(mContext, R.drawable.Q1)
                            // 设置已签到样式
                            bindView.textViewThird.setTextColor(
                                CommonUtils.getSkinColor(
                                    mContext,
                                    R.color.V3
                                )
                            )
                        } else {
                            bindView.textViewThird.text = CommonUtils.getString(mContext, R.string.rg)
                            bindView.textViewThird.background =
                                CommonUtils.getDrawable2(mContext, R.drawable.P1)
                            // 设置可签到样式
                            bindView.textViewThird.setTextColor(
                                CommonUtils.getSkinColor(
                                    mContext,
                                    R.color.ga
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    // 执行接口调用，并按返回码统一处理错误
    private suspend fun <T> safeCall(context: Context?, call: suspend () -> HttpResult<T>): HttpResult<T> {
        val result: HttpResult<T> = try {
            AppLog.logD("TradeFragment,43 apiCall call()===============")
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val exceptionBuild = HttpException.build(context, e)
            AppLog.logE("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            exceptionBuild
        }
        //不需要提示 吐司 ===》数据正常 返回
        if (result.code == 1) {
            return result
        }
        if (result.code == 1100201) {
            withContext(Dispatchers.Main) {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
                // 事件通知
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                // 跳去主页面
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
            return result
        }
        when (result.code) {
            401 -> {
                withContext(Dispatchers.Main) {
                    if (context != null) {
                        val intent = Intent(context, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(CounterLogoutEvent())
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)
                    }
                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }

            504 -> {
                AppLog.logD("TradeFragment,断网中，没有网络缓存")
            }

            4001 -> {
                AppLog.logD("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                AppLog.logW("IO异常")
            }

            6 -> {
                AppLog.logW("---->数据拉取失败")
            }

            4000 -> {
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus != null && networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }

            else -> {
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                }
            }
        }
        return result
    }

    companion object {
        private fun updateLoginHint(fragment: MineFragment) {
            if (NetworkMonitor.isNetworkAvailable()) {
                fragment.bindView.linearLayoutFourth.visibility = View.GONE
            } else {
                fragment.bindView.linearLayoutFourth.visibility = View.VISIBLE
            }
        }
    }
}
