/*
 * First step of setting a trade password. It reads the old password, captcha and a type flag from
 * the intent and labels the screen by type. When the OTP view reports a complete code, it passes
 * all four values on to TradePasswordSet2Activity.
 */
package activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.OtpBarBinding
import utils.CommonUtils
import views.skinView.SkinOtpView

class TradePasswordSetActivity(@LayoutRes private val layoutRes: Int = R.layout.K0) : BaseActivity<OtpBarBinding>(), SkinOtpView.OnOtpCompletionListener {
    private var tradeType = 0
    private var captcha = ""
    private var oldPassword = ""
    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {
    
    }
    
    /**
     * Missing extras fall back to empty strings and type 0, so only an explicit type 1 selects the
     * first set of labels.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val extras=getIntentExtras()
        oldPassword=extras.getString("oldPwd","")
        captcha=extras.getString("captcha","")
        tradeType=extras.getInt("type",0)
         if(tradeType==1){
            bindingView.boldText.text= CommonUtils.getString(this,R.string.Dr)
            bindingView.toolbar.title.text= CommonUtils.getString(this,R.string.Dr)
            bindingView.labelText.text= CommonUtils.getString(this,R.string.Uh)
        }else{
            bindingView.boldText.text= CommonUtils.getString(this,R.string.bo)
            bindingView.toolbar.title.text= CommonUtils.getString(this,R.string.bo)
            bindingView.labelText.text= CommonUtils.getString(this,R.string.Bh)
        }
        bindingView.otpInput.setOtpCompletionListener(this)
        
    }
    
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.toolbar.hideTip()
            
        } else {
            
            bindingView.toolbar.showTip()
        }
    }
    
    /**
     * The entered code travels under the key tradePassword, alongside the original extras under
     * the same keys that initView reads.
     */
    override fun onOtpCompleted(otp: String) {
        hideKeyboard()
        val bundle= Bundle()
        bundle.putInt("type",tradeType)
        bundle.putString("captcha",captcha)
        bundle.putString("oldPwd",oldPassword)
        bundle.putString("tradePassword",otp)
        baseStartActivity(TradePasswordSet2Activity::class.java,bundle,true)
        
    }
}
