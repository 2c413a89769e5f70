/*
 * Shows the push-notification switches stored on the server under one config key and lets the user
 * flip them. initData loads the list through callApi on a background coroutine and fills the
 * adapter on the main thread. A tapped switch goes to updateSwitch, which sends the whole list
 * back with that one entry changed. The local item changes only after the server accepts the
 * update. onResume and the permission flow dim and disable the list while system notifications are
 * off, and callApi turns failures and error codes into toasts, logout events or navigation.
 */
package activity

import adapter.PushListAdapter
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import bean.HttpResult
import bean.PushSettingBean
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions3.RxPermissions
import com.meldatro.R
import com.meldatro.databinding.RecyclerTextBinding
import app.UserCache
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
import utils.DeviceInfoUtils
import utils.LogUtils

class PushSettingActivity(private val layoutRes: Int = R.layout.B0) : BaseActivity<RecyclerTextBinding>() {
    /**
     * Created with null data, so the list starts empty until initData calls setList; until then
     * updateSwitch sends nothing.
     */
    private val mAdapter: PushListAdapter by lazy {
        PushListAdapter(null)
    }

    /**
     * The same key is sent when reading and when writing, so both requests address one stored
     * setting.
     */
    private val key = "message_switch"

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        /*获取推送设置接口数据*/
        lifecycleScope.launch(Dispatchers.IO) {
            val map = JSONObject()
            map.put("key", key)
            // callApi rethrows only cancellation, so a result always comes back and only its code
            // needs checking.
            val result = withContext(Dispatchers.IO) {
                callApi { ApiClientFactory.getApi(this@PushSettingActivity).getPushSettings(map) }
            }
            // Only code 1 counts as success; for any other code callApi has already reacted, and
            // the list is left as it was.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    val bean = result.data
                    // The list is hidden when the response has no bean, or the bean's value is
                    // null or empty.
                    if (bean == null || bean?.value == null || bean?.value?.isEmpty() == true) {
                        bindingView.recyclerView.visibility = View.GONE
                    } else {
                        bindingView.recyclerView.visibility = View.VISIBLE

                    }
                    mAdapter.setList(result.data?.value)
                }
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.addChildClickViewIds(R.id.push_switch)
        bindingView.recyclerView.adapter = mAdapter
        // Fires only for the push_switch view registered just above, not for taps elsewhere in a
        // row.
        mAdapter.setOnItemChildClickListener { adapter, _, position ->//点击开关的时候处理事件
            //开启了推送，则进行开关点击，没有开启推送，则无法进行开关点击
            val areNotificationsEnabled = DeviceInfoUtils.areNotificationsEnabled(this)
            // Taps are ignored while system notifications are off, which matches the dimmed,
            // disabled list set in onResume.
            if (!areNotificationsEnabled) return@setOnItemChildClickListener

            val data = mAdapter.data
            val bean = data[position]
            // A status of 1 becomes 0 and any other value becomes 1, so a status of 0 or an
            // unexpected 2 both turn the switch on.
            val status = if (bean.status == 1) {
                0
            } else {
                1
            }

            //更新开关
            updateSwitch(bean.type, status)
        }
        // The empty text doubles as the prompt for enabling notifications, so tapping it starts
        // the permission flow.
        bindingView.emptyText.setOnClickListener {
            // 申请权限
            requestNotificationPermission()
        }
    }

    /**
     * 申请通知权限
     */
    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions the app's
        // settings page is the only way to turn notifications on.
        if (Build.VERSION.SDK_INT >= 33) {
            val rxPermissions = RxPermissions(this)
            rxPermissions.requestEach(Manifest.permission.POST_NOTIFICATIONS).subscribe { permission ->
                if (permission.granted) {
                    // 权限授权 同意
                    val bo = DeviceInfoUtils.areNotificationsEnabled(this)
                    // The screen state follows areNotificationsEnabled rather than the grant
                    // alone, so the list is re-enabled only if notifications are actually allowed.
                    if (bo) {
                        bindingView.emptyText.text = CommonUtils.getString(this, R.string.Uu)

                        bindingView.recyclerView.isEnabled = true
                        bindingView.recyclerView.alpha = 1F
                    } else {
                        bindingView.emptyText.text = CommonUtils.getString(this, R.string.oq)
                        bindingView.recyclerView.isEnabled = false
                        bindingView.recyclerView.alpha = 0.5F
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //当拒绝授权时
                    // Denied permission without ask never again
                    val bo = DeviceInfoUtils.areNotificationsEnabled(this)
                    // The user denied but can still be asked again, so the screen is refreshed the
                    // same way as after a grant.
                    if (bo) {
                        bindingView.emptyText.text = CommonUtils.getString(this, R.string.Uu)
                        bindingView.recyclerView.isEnabled = true
                        bindingView.recyclerView.alpha = 1F
                    } else {
                        bindingView.emptyText.text = CommonUtils.getString(this, R.string.oq)
                        bindingView.recyclerView.isEnabled = false
                        bindingView.recyclerView.alpha = 0.5F
                    }
                } else {
                    // Neither granted nor open to a rationale means "don't ask again" was chosen,
                    // so only the settings page can change it.
                    LogUtils.debug("TradeFragment," + "-----用户拒绝了" + permission.name + "，而且选中『不再询问』")
                    // 跳转应用设置界面
                    DeviceInfoUtils.openAppDetailsSettings(this)
                }
            }
        } else {
            //跳转应用的详情设置界面
            DeviceInfoUtils.openAppDetailsSettings(this)
        }

    }

    /**
     * This also runs when the user returns from the settings page, so a change made there shows up
     * at once; an alpha of 0.5 marks the disabled state.
     */
    override fun onResume() {
        super.onResume()

        //判断是否开启了Android系统允许通知推送
        val areNotificationsEnabled = DeviceInfoUtils.areNotificationsEnabled(this)
        if (areNotificationsEnabled) {
            bindingView.emptyText.text = CommonUtils.getString(this, R.string.Uu)

            bindingView.recyclerView.isEnabled = true
            bindingView.recyclerView.alpha = 1F
        } else {
            bindingView.emptyText.text = CommonUtils.getString(this, R.string.oq)
            bindingView.recyclerView.isEnabled = false
            bindingView.recyclerView.alpha = 0.5F
        }
    }

    override fun network(isNetwork: Int) {

    }

    /**
     * 调用接口，失败时按错误码处理
     * @param request 要执行的接口请求
     */
    private suspend fun <T> callApi(
        request: suspend () -> HttpResult<T>
    ): HttpResult<T> {
        // Any thrown error other than cancellation becomes an HttpResult, so callers always get a result back and only
        // need to check its code.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            request.invoke()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that, when lifecycleScope ends, the coroutine stops
            // instead of the cancellation being shown as an error result.
            throw e
        } catch (e: Throwable) {
            // The cast cannot be checked at runtime because T is erased.
            @Suppress("UNCHECKED_CAST")
            val exceptionResult = HttpException.build(this, e) as HttpResult<T>
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            exceptionResult
        }
        val msg = result.msg
        // Every non-1 code goes through this when, and the result is still returned afterwards.
        // For example, code 500 shows "server error" and the caller then sees 500 and skips its
        // success branch.
        if (result.code != 1) {
            when (result.code) {
                6 -> {
                    LogUtils.warn("---->数据拉取失败")
                }

                // These three codes are handled silently, with neither a log nor a toast.
                1010109, 1010110, 1010602 -> { //这些错误码不提示

                }
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }
                4002 -> {
                    LogUtils.warn("IO异常")
                }
                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }
                4000 -> {
                    // The toast appears only when the networkStatus stored in Hawk is 1; if
                    // nothing is stored, the default of 1 also shows it.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.showToast(msg)
                        }
                    }
                }
                // Shows the server message if there is one, posts a TrsCounterLogoutEvent carrying
                // the trade id from UserCache, and opens MainActivity with type 3 and isSkip true.
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        msg?.let { withContext(Dispatchers.Main) { CommonUtils.showToast(it) } }

                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        val main = Intent(this@PushSettingActivity, MainActivity::class.java)
                        main.putExtra("type", 3)
                        main.putExtra("isSkip", true)
                        startActivity(main)
                    }
                }

                400 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast("param error")
                    }
                }
                // Does the same as 1100201, but posts CounterLogoutEvent and shows no message.
                402 -> {
                    withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(CounterLogoutEvent())
                        val main = Intent(this@PushSettingActivity, MainActivity::class.java)
                        main.putExtra("type", 3)
                        main.putExtra("isSkip", true)
                        startActivity(main)
                    }
                }
                500 -> {//服务器端处理错误
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast("server error")
                    }

                }
                // Opens LoginActivity and passes the error code in its extras under "code".
                401 -> {//需要去登录的错误码
                    withContext(Dispatchers.Main) {
                        val loginIntent = Intent(this@PushSettingActivity, LoginActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("code", result.code)
                        loginIntent.putExtras(bundle)
                        startActivity(loginIntent)
                    }

                }
                else -> {//处理其他错误
                    // For any other code, a toast is shown only when the server sent a message.
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.showToast(msg)
                        }

                    }
                }
            }
        }
        return result
    }

    /*更新推送开关*/
    private fun updateSwitch(type: String?, status: Int) {
        // With an empty adapter nothing is built and no request is sent.
        if (mAdapter.data.size > 0) {
            val list = JSONArray()
            // Copies the full list and replaces each entry whose type matches with a new bean. For
            // example, [A:1, B:0] with B tapped to status 1 sends [A:1, B:1].
            for (i in 0 until mAdapter.data.size) {
                if (mAdapter.data[i].type == type) {
                    list.add(PushSettingBean(status, type))
                } else {
                    list.add(mAdapter.data[i])
                }
            }

            /*主动更新开关*/
            lifecycleScope.launch(Dispatchers.IO) {
                val map = JSONObject()
                map.put("key", key)
                // The server receives the whole list under the key, not just the changed entry.
                map.put("value", list)
                val result = withContext(Dispatchers.IO) {
                    callApi { ApiClientFactory.getApi(this@PushSettingActivity).updateConfig(map) }
                }
                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        // The local list changes only after a successful response. Just the first
                        // matching item is updated, and the push_switch payload lets the adapter
                        // rebind only that part of the row.
                        for (i in 0 until mAdapter.data.size) {
                            if (mAdapter.data[i].type == type) {
                                mAdapter.data[i].status = status
                                mAdapter.notifyItemChanged(i, R.id.push_switch)
                                break
                            }
                        }
                    }

                }
            }
        }
    }


}
