/*
 * Runs a settings screen that opens other screens from its rows, shows the cache size, the
 * language label and the UpDownSettings label, and handles logout. initView fills the labels and
 * registers this activity as click listener on the rows, and onClick then dispatches by view id.
 * onResume recomputes the UpDownSettings label and the login-only rows every time the screen comes
 * back to the front. Logout goes through a lazily built confirm popup and a server call, and only
 * then is local account state wiped and MainActivity started.
 */
package activity

import android.os.Bundle
import android.view.View
import app.LanguageConfig
import app.UpDownSettings
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.HomeHeaderBinding
import http.ApiClientFactory
import http.BaseSubscriber
import http.RxSchedulers
import popWindow.ConfirmPopWindow
import utils.AppLanguage
import utils.AppUtils
import utils.CacheUtils
import views.AllDialog

class SettingActivity(private val layoutRes: Int = R.layout.L0) : BaseActivity<HomeHeaderBinding>(),View.OnClickListener,AllDialog.ViewClickListener{

    /**
     * Clears the stored trade-account flags, IDs and last login info, and is called only from
     * onData of the logout request.
     */
    private fun resetPreferences() {
        UserCache.saveLoginTradeAccount(false)
        UserCache.saveLoginTrsTradeAccount(false)
        UserCache.saveShowTradeAccountList(false)
        UserCache.saveTrsTradeId("")
        UserCache.saveTradeId("")
        UserCache.saveLastTradeLoginInfo("")
    }

    /**
     * Built on first access, so one popup and callback are reused for every later tap; confirming
     * dismisses it and then starts logout, while cancel only dismisses.
     */
    private val popWindow by lazy{
        ConfirmPopWindow(this).apply {
            setContent("",AppUtils.getString(this@SettingActivity,com.meldatro.R.string.zg))
            setCallback(object : ConfirmPopWindow.ConfirmCallback{
                override fun onConfirm() {
                    this@apply.dismiss()
                    logout()
                }

                override fun cancel() {
                    this@apply.dismiss()
                }
            })
        }
    }

    override fun getLayoutRes(): Int {
           return layoutRes
    }

    override fun initData() {
    }

    /**
     * Sends an empty JSON body, and bindToLifecycle ties the subscription to this activity's
     * lifecycle.
     */
    private fun logout(){
            showProgressDialog()
            val params = JSONObject()
            ApiClientFactory.getApi(this).logout(params)
                .compose(RxSchedulers.getIoMainTransformer())
                .compose(this.bindToLifecycle())
                .subscribe(object :
                    BaseSubscriber<Any>(this) {
                    // This override only hides the progress dialog and clears no local account
                    // state.
                    override fun onResult(t: HttpResult<Any?>) {
                        dismissProgressDialog()
                    }
                    override fun onData(t: Any) {
                        // Trade flags are cleared first, then the whole account cache, and only
                        // then does MainActivity open with type 0 and isSkip true.
                        resetPreferences()
                        dismissProgressDialog()
                        UserCache.clearAccountCache()
                        val bundle = Bundle()
                        bundle.putInt("type",0)
                        bundle.putBoolean("isSkip",true)
                        baseStartActivity(MainActivity::class.java,bundle,true)
                    }
                })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only secondLabel is hidden here, while onResume separately hides the login-only layouts.
        if(!isLogin()) {
            bindingView.secondLabel.visibility = View.GONE
        }
        // With auto language on, one fixed label is shown; otherwise the stored code is matched
        // against three AppLanguage codes, and any other code leaves the label text as the layout
        // set it.
        if(LanguageConfig.isAutoLanguage){
            bindingView.firstLabel.text = AppUtils.getString(this, com.meldatro.R.string.Tx)
        }else{
            val language = LanguageConfig.getLanguage()
            if(language == AppLanguage.CHINESE.resolveCode()){
                //固定为简体中文
                bindingView.firstLabel.text = AppUtils.getString(this, com.meldatro.R.string.fb)
            }else if(language == AppLanguage.ENGLISH.resolveCode()){
                bindingView.firstLabel.text = AppUtils.getString(this, com.meldatro.R.string.e5)
            }else if(language == AppLanguage.TC.resolveCode()){
                bindingView.firstLabel.text = AppUtils.getString(this, com.meldatro.R.string.N5)
            }
        }
        // Shows the current cache size, which is read again after clearing in onClick.
        bindingView.titleText.text = CacheUtils.getCacheSizeText(this)
        bindingView.ninthLayout.setOnClickListener(this)
        bindingView.thirdLayout.setOnClickListener(this)
        bindingView.eighthLayout.setOnClickListener(this)
        bindingView.fifthLayout.setOnClickListener(this)
        bindingView.sixthLayout.setOnClickListener(this)
        bindingView.seventhLayout.setOnClickListener(this)
        bindingView.secondLayout.setOnClickListener(this)
        bindingView.firstLayout.setOnClickListener(this)
        bindingView.fourthLayout.setOnClickListener(this)
        bindingView.secondLabel.setOnClickListener(this)
    }

    /**
     * A value of 1 hides the toolbar tip, and any other value, such as 0, shows it.
     */
    override fun network(connected: Int) {
        if(connected == 1){
            bindingView.toolbar.hideTip()
        }else{
            bindingView.toolbar.showTip()
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == com.meldatro.R.id.i7) {//关于我们
            baseStartActivity(AboutUsActivity::class.java,false)
        } else if (id == com.meldatro.R.id.Jr) {//语言
            baseStartActivity(LanguageActivity::class.java,false)
        } else if (id == com.meldatro.R.id.vq) {
            baseStartActivity(SetUpDownActivity::class.java,false)
        } else if (id == com.meldatro.R.id.Fc) {//节点切换
            baseStartActivity(SetNodeActivity::class.java,false)
        } else if (id == com.meldatro.R.id.Pe) {//通知设置
            baseStartActivity(PushSettingActivity::class.java,false)
        } else if (id == com.meldatro.R.id.fh) {
            baseStartActivity(AccountAndSecurityActivity::class.java,false)
        } else if (id == com.meldatro.R.id.X3) {
            baseStartActivity(MineDeviceActivity::class.java,false)
        } else if (id == com.meldatro.R.id.n1) {
            // Clears the cache and the Hawk entry timeLineList, then rereads the size so the label
            // shows what remains.
            CacheUtils.clearCache(this)
            Hawk.delete("timeLineList")
            bindingView.titleText.text = CacheUtils.getCacheSizeText(this)
        } else if (id == com.meldatro.R.id.Ha) {
                baseStartActivity(LogoffActivity::class.java,false)
        } else if (id == com.meldatro.R.id.Ia) {
            popWindow.showPopupWindow()
        }
    }
    /**
     * Runs on every return to this screen, so changes made in the screens it opens, such as
     * SetUpDownActivity, appear here; getUpDown of 0 picks one label and any other value picks the
     * other.
     */
    override fun onResume() {
        super.onResume()
        if(UpDownSettings.getUpDown() == 0){
            bindingView.fourthLabel.text = AppUtils.getString(this,com.meldatro.R.string.J9)
        }else{
            bindingView.fourthLabel.text = AppUtils.getString(this,com.meldatro.R.string.Ad)
        }
        // These four layouts are visible only to a logged-in user, and checking on each resume
        // lets a login or logoff elsewhere update them.
        if(isLogin()){
            bindingView.secondLayout.visibility = View.VISIBLE
            bindingView.fourthLayout.visibility = View.VISIBLE
            bindingView.seventhLayout.visibility = View.VISIBLE
            bindingView.sixthLayout.visibility = View.VISIBLE
        }else{
            bindingView.secondLayout.visibility = View.GONE
            bindingView.fourthLayout.visibility = View.GONE
            bindingView.seventhLayout.visibility = View.GONE
            bindingView.sixthLayout.visibility = View.GONE
        }
    }
}
