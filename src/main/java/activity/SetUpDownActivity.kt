/*
 * Lets the user pick one of two up/down settings with a radio group. The stored value decides
 * which radio starts checked. Each change stores the new value, loads a skin chosen from both the
 * choice and ThemeSettings.themeInt, and then posts a SwitchSuccess event.
 */
package activity

import android.os.Bundle
import android.widget.RadioGroup
import app.ThemeSettings
import app.UpDownSettings
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.RadioGroupBarBinding
import event.SwitchSuccess
import org.greenrobot.eventbus.EventBus
import skin.support.SkinCompatManager

class SetUpDownActivity(private val layoutRes: Int = R.layout.h1):BaseActivity<RadioGroupBarBinding>() {
    override fun network(netWork: Int) {
        // A status of 1 hides the network tip, and any other value shows it.
        if (netWork==1){
            bindingView.titleBar.hideTip()
        }else{
            bindingView.titleBar.showTip()
        }
    }

    override fun getLayoutRes() = layoutRes
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // A stored value of 1 checks the second radio, and any other value checks the first.
        if (UpDownSettings.upDown == 1) {
            bindingView.secondRadio.isChecked = true
        } else {
            bindingView.firstRadio.isChecked = true
        }
        bindingView.radioGroup.setOnCheckedChangeListener { group: RadioGroup, checkId: Int ->
            if (checkId == R.id.Oa) {
                if (ThemeSettings.themeInt == 0) {
                    SkinCompatManager.getInstance().loadSkin("lzhd", 1)
                } else {
                    SkinCompatManager.getInstance().loadSkin("whitelzhd", 1)
                }
                UpDownSettings.setUpDown(1)
                EventBus.getDefault().post(SwitchSuccess())
            } else {
                UpDownSettings.setUpDown(0)
                if (ThemeSettings.themeInt == 0) {
                    SkinCompatManager.getInstance().restoreDefaultTheme()
                } else {
                    SkinCompatManager.getInstance().loadSkin("white", 1)
                }
                EventBus.getDefault().post(SwitchSuccess())
            }
        }
    }
}
