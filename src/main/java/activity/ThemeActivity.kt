/*
 * Lets the user choose between two themes, stored in ThemeSettings.themeInt as 0 (dark) or 1
 * (light), either by tapping one of two clickable layouts or through a switch that follows the
 * system mode. Taps go through onClick to applyLightMode or applyDarkMode with isAuto false, which
 * clears the switch. The switch goes through onThemeSwitchChanged, which stores the auto flag and
 * calls the same methods with isAuto true. onResume and the ThemeSuccess handler repaint the
 * header texts for the current themeInt.
 */
package activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.LayoutRes
import app.ThemeSettings
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.SwitchHeaderBinding
import event.ThemeSuccess
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.CommonUtils

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor the system needs
 * to create the activity; layoutRes reaches BaseActivity through getLayoutRes.
 */
class ThemeActivity(@LayoutRes private val layoutRes: Int = R.layout.U0) : BaseActivity<SwitchHeaderBinding>(), View.OnClickListener {
    
    /**
     * Checking the switch stores auto mode and maps systemThemeMode 0 to dark and any other value
     * to light. Unchecking only stores the flag and recolours the switch background for the
     * current theme, leaving themeInt unchanged.
     */
    private fun onThemeSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            ThemeSettings.setAutoTheme(true)
            if (ThemeSettings.systemThemeMode == 0) {
                applyDarkMode(true)
            } else {
                applyLightMode(true)
            }
        } else {
            ThemeSettings.setAutoTheme(false)
            if (ThemeSettings.themeInt == 0) {//深色
                bindingView.switchButton.setBackColor(getColorStateList(R.color.G0))
            } else {
                bindingView.switchButton.setBackColor(getColorStateList(R.color.L4))
            }
        }
    }
    
    private fun isAndroidQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
    
    /**
     * Acts only while the light theme (1) is active, so repeated calls change nothing. On a manual
     * tap (isAuto false) a checked switch is cleared first, which through the listener from
     * initView turns auto theme off before themeInt becomes 0. Example: themeInt 1, switch
     * checked, tap gives switch off, auto false, themeInt 0, then setDark().
     */
    private fun applyDarkMode(isAuto: Boolean) {
        if (ThemeSettings.themeInt == 1) {
            if (bindingView.switchButton.isChecked && !isAuto) {
                bindingView.switchButton.isChecked = false
            }
            ThemeSettings.setThemeInt(0)
            setDark()
        }
        
    }
    
    /**
     * Mirror of applyDarkMode: it acts only while themeInt is 0 and sets it to 1 before calling
     * setLight().
     */
    private fun applyLightMode(isAuto: Boolean) {
        if (ThemeSettings.themeInt == 0) {
            if (bindingView.switchButton.isChecked && !isAuto) {
                bindingView.switchButton.isChecked = false
            }
            ThemeSettings.setThemeInt(1)
            setLight()
        }
        
    }
    
    override fun getLayoutRes(): Int = layoutRes
    
    override fun initData() {
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.bottomLayout.setOnClickListener(this)
        bindingView.headerLayout.setOnClickListener(this)
        // contentFrame is shown only on Android 10 (API 29) and later; onResume syncs the switch
        // under the same check.
        if (isAndroidQOrLater()) {
            bindingView.contentFrame.visibility = View.VISIBLE
            
        } else {
            bindingView.contentFrame.visibility = View.GONE
        }
        bindingView.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            onThemeSwitchChanged(buttonView, isChecked)
        }
        
    }
    
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.titleBar.hideTip()
            
        } else {
            
            bindingView.titleBar.showTip()
        }
    }
    
    override fun onClick(v: View) {
        when (v.id) {
            R.id.uo -> {
                applyLightMode(false)
            }
            R.id.Bc -> {
                applyDarkMode(false)
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        if (isAndroidQOrLater()) {
            bindingView.switchButton.isChecked = ThemeSettings.isAutoTheme
        }
        // The dark branch loads skin-aware drawables and colours through CommonUtils, while the
        // light branch passes resource ids straight to the views.
        if (ThemeSettings.themeInt == 0) {//深色
            bindingView.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(CommonUtils.getDrawable2(this, R.drawable.rd), null, null, null)
            bindingView.titleText.setTextColor(CommonUtils.getSkinColor(this, R.color.V3))
            bindingView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(CommonUtils.getDrawable2(this, R.drawable.sd), null, null, null)
            bindingView.rightText.setTextColor(CommonUtils.getColor(this, R.color.X4))
            
        } else {//浅色
            bindingView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.vd, 0, 0, 0)
            bindingView.rightText.setTextColor(CommonUtils.getColor(this, R.color.Y3))
            bindingView.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.td, 0, 0, 0)
            bindingView.titleText.setTextColor(CommonUtils.getColor(this, R.color.Z4))
        }
        
    }
    
    /**
     * Runs on the main thread when a ThemeSuccess is posted. It tests themeInt == 1, so any value
     * other than 1 is painted dark, whereas onResume tests == 0 and paints every other value
     * light. The light theme gets a dark status bar font and the dark theme a light one, and
     * init() applies both setters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun themeSuccess(success: ThemeSuccess?) {
        if (success != null) {
            if (ThemeSettings.themeInt == 1) {
                bindingView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.vd, 0, 0, 0)
                bindingView.rightText.setTextColor(CommonUtils.getColor(this, R.color.Y3))
                bindingView.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.td, 0, 0, 0)
                bindingView.titleText.setTextColor(CommonUtils.getColor(this, R.color.Z4))
                mImmersionBar.statusBarDarkFont(true)
                mImmersionBar.transparentStatusBar()
                mImmersionBar.init()
            } else {//深色
                bindingView.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.rd, 0, 0, 0)
                bindingView.titleText.setTextColor(CommonUtils.getColor(this, R.color.V3))
                bindingView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.sd, 0, 0, 0)
                bindingView.rightText.setTextColor(CommonUtils.getColor(this, R.color.X4))
                mImmersionBar.statusBarDarkFont(false)
                mImmersionBar.transparentStatusBar()
                mImmersionBar.init()
            }
        }
        
    }
}
