/*
 * Takes a new password and its confirmation, checks both, and sends them to the server. Captcha,
 * mobile and country code come from the intent extras in initView. A logged-in user sends a
 * forgetPassword request, and anyone else sends a resetPassword request that also carries the
 * mobile and country code. On success, each request shows the same message and closes the screen.
 */
package activity

import android.os.Bundle
import android.view.View
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.PasswordBinding
import http.ApiClientFactory
import http.BaseSubscriber
import http.RxSchedulers
import utils.CommonUtils
import utils.FormatUtils

class SetPasswordActivity(private val layoutRes: Int = R.layout.I0) :BaseActivity<PasswordBinding>(),View.OnClickListener {
    private var type:Int=1
    private var captcha=""
    private var mobile=""
    private var countryCode=""
    override fun getLayoutRes(): Int= layoutRes
    override fun initView(savedInstanceState: Bundle?) {
          // A missing type becomes 1, and missing strings become empty strings, so the request
          // fields are never null.
          intentExtras.apply {
              type=getInt("type",1)
              captcha=getString("captcha")?:""
              mobile=getString("mobile")?:""
              countryCode=getString("countryCode")?:""
          }
         bindingView.titleText.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun network(netWork: Int) {
        // A status of 1 hides the network tip, and any other value shows it.
        if (netWork== 1) {
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.P2->{
                // The checks run in this order and stop at the first failure, showing one message
                // each: empty password, invalid format, empty confirmation, then a mismatch.
                // submitPassword is reached only when all four pass.
                if(bindingView.passwordInput.text.isBlank()){
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.Xn))
                    return
                }
                if(!FormatUtils.isValidPassword(bindingView.passwordInput.text)){
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.hh))
                    return
                }
                if(bindingView.confirmInput.text.isBlank()){
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.oj))
                    return
                }
                if(bindingView.confirmInput.text!=bindingView.passwordInput.text){
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.Uc))
                    return
                }
                submitPassword()
            }
        }
    }
    private fun submitPassword(){
        // Both branches send newPwd, reNewPwd and captcha. The branch for a user who is not logged
        // in also adds mobile and countryCode from the extras.
        if(isLogin()){
            val e = JSONObject().apply {
                put("newPwd", bindingView.passwordInput.text)
                put("reNewPwd", bindingView.confirmInput.text)
                put("captcha", captcha)
            }
            // getApiOrEncrypted is called with true in both branches. bindToLifecycle ties the
            // subscription to this activity's lifecycle.
            ApiClientFactory.getApiOrEncrypted(this, true).forgetPassword(e)
                .compose(RxSchedulers.getIoMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : BaseSubscriber<Any>(this) {
                    // onResult does nothing here, so only onData acts: it shows the R.string.vr
                    // text and finishes the activity.
                    override fun onResult(value: HttpResult<Any?>) {}
                    override fun onData(value: Any) {
                        CommonUtils.logDebug(CommonUtils.getString(
                            this@SetPasswordActivity, R.string.vr))
                        finish()
                    }
                })
        }else{
            val e = JSONObject().apply {
                put("mobile", mobile)
                put("newPwd", bindingView.passwordInput.text)
                put("reNewPwd", bindingView.confirmInput.text)
                put("captcha", captcha)
                put("countryCode", countryCode)
            }
            ApiClientFactory.getApiOrEncrypted(this, true).resetPassword(e)
                .compose(RxSchedulers.getIoMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(object :BaseSubscriber<Any>(this@SetPasswordActivity){
                    // As in the logged-in branch, onResult does nothing and success is handled
                    // only in onData.
                    override fun onResult(value: HttpResult<Any?>) {
                    }

                    override fun onData(value: Any) {
                        CommonUtils.logDebug(CommonUtils.getString(this@SetPasswordActivity,R.string.vr))
                        finish()
                    }

                })
        }
    }
}
