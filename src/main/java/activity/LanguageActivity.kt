/*
 * Lets the user choose automatic, Chinese, English or TC language. Four rows share one click
 * handler, and four images mark the current choice, with R.drawable.rd on the selected row and
 * R.drawable.sd on the rest. A new choice is stored in LanguageConfig through applyLanguage, which
 * updates the marks and then restarts the app at MainActivity in a fresh task so the new language
 * takes effect. Clicking the choice already active does nothing.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.LanguageConfig
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.GridMenuBinding
import utils.AppLanguage
import utils.CommonUtils

class LanguageActivity(private val layoutRes: Int = R.layout.Z) :
    BaseActivity<GridMenuBinding>(),
    View.OnClickListener {

    /**
     * 网络状态变化
     * @param netStatus 1:有网络
     */
    override fun network(netStatus: Int) {

        // Only status 1 hides the toolbar tip; every other value shows it.
        if (netStatus == 1) {
            this.bindingView.toolbar.hideTip()
        } else {
            this.bindingView.toolbar.showTip()
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.firstLayout.setOnClickListener(this)
        bindingView.thirdLayout.setOnClickListener(this)
        bindingView.fourthLayout.setOnClickListener(this)
        bindingView.secondLayout.setOnClickListener(this)

        // Automatic mode wins over the stored language; the image order is fourth for automatic,
        // third for Chinese, first for English and second for TC.
        if (LanguageConfig.isAutoLanguage) {
            bindingView.fourthImage.setImageResource(R.drawable.rd)
            bindingView.thirdImage.setImageResource(R.drawable.sd)
            bindingView.firstImage.setImageResource(R.drawable.sd)
            bindingView.secondImage.setImageResource(R.drawable.sd)
        } else {
            // A stored code matching none of the three branches leaves every image at its layout
            // default.
            when (LanguageConfig.getLanguage()) {
                AppLanguage.CHINESE.resolveCode() -> {
                    bindingView.fourthImage.setImageResource(R.drawable.sd)
                    bindingView.thirdImage.setImageResource(R.drawable.rd)
                    bindingView.firstImage.setImageResource(R.drawable.sd)
                    bindingView.secondImage.setImageResource(R.drawable.sd)
                }

                AppLanguage.ENGLISH.resolveCode() -> {
                    bindingView.fourthImage.setImageResource(R.drawable.sd)
                    bindingView.thirdImage.setImageResource(R.drawable.sd)
                    bindingView.firstImage.setImageResource(R.drawable.rd)
                    bindingView.secondImage.setImageResource(R.drawable.sd)
                }

                AppLanguage.TC.resolveCode() -> {
                    bindingView.fourthImage.setImageResource(R.drawable.sd)
                    bindingView.thirdImage.setImageResource(R.drawable.sd)
                    bindingView.firstImage.setImageResource(R.drawable.sd)
                    bindingView.secondImage.setImageResource(R.drawable.rd)
                }
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.Uq -> {
                // Automatic mode stores the DEFAULT code with the auto flag set, so the next start
                // reads isAutoLanguage before the stored code.
                if (!LanguageConfig.isAutoLanguage) {
                    applyLanguage(AppLanguage.DEFAULT.resolveCode(), true)
                }
            }

            R.id.k9 -> {
                // Choosing a language only returns early when it is already the explicit choice;
                // coming from automatic mode it is applied even if the codes match.
                if (!LanguageConfig.isAutoLanguage && LanguageConfig.getLanguage() == AppLanguage.CHINESE.resolveCode()) {
                    return
                }
                applyLanguage(AppLanguage.CHINESE.resolveCode(), false)
            }

            R.id.l5 -> {
                if (!LanguageConfig.isAutoLanguage && LanguageConfig.getLanguage() == AppLanguage.ENGLISH.resolveCode()) {
                    return
                }
                applyLanguage(AppLanguage.ENGLISH.resolveCode(), false)
            }

            R.id.B6 -> {
                // The same rule as the Chinese and English branches, written as a positive
                // condition.
                if (LanguageConfig.isAutoLanguage || LanguageConfig.getLanguage() != AppLanguage.TC.resolveCode()) {
                    applyLanguage(AppLanguage.TC.resolveCode(), false)
                }
            }
        }
    }

    /**
     * Both config fields are written before the restart. The auto flag is checked first, so with
     * isAuto true the language code does not affect the marks.
     */
    private fun applyLanguage(language: String, isAuto: Boolean) {
        LanguageConfig.language = language
        LanguageConfig.isAutoLanguage = isAuto


        if (isAuto) {
            bindingView.fourthImage.setImageResource(R.drawable.rd)
            bindingView.thirdImage.setImageResource(R.drawable.sd)
            bindingView.firstImage.setImageResource(R.drawable.sd)
            bindingView.secondImage.setImageResource(R.drawable.sd)
        } else if (language == AppLanguage.TC.resolveCode()) {
            bindingView.fourthImage.setImageResource(R.drawable.sd)
            bindingView.thirdImage.setImageResource(R.drawable.sd)
            bindingView.firstImage.setImageResource(R.drawable.sd)
            bindingView.secondImage.setImageResource(R.drawable.rd)
        } else if (language == AppLanguage.ENGLISH.resolveCode()) {
            bindingView.fourthImage.setImageResource(R.drawable.sd)
            bindingView.thirdImage.setImageResource(R.drawable.sd)
            bindingView.firstImage.setImageResource(R.drawable.rd)
            bindingView.secondImage.setImageResource(R.drawable.sd)
        } else {
            // Any code other than TC or English, including the DEFAULT code when isAuto is false,
            // marks the Chinese row.
            bindingView.fourthImage.setImageResource(R.drawable.sd)
            bindingView.thirdImage.setImageResource(R.drawable.rd)
            bindingView.firstImage.setImageResource(R.drawable.sd)
            bindingView.secondImage.setImageResource(R.drawable.sd)
        }

        gotoMain()
    }

    private fun gotoMain() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so every screen is rebuilt under
        // the new language.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("type", 0)
        intent.putExtra("isSkip", true)
        startActivity(intent)
        // The navigation bar color is set just before this activity finishes.
        this@LanguageActivity.window.navigationBarColor =
            CommonUtils.getColor(this@LanguageActivity, R.color.x0)
        this@LanguageActivity.finish()
    }
}
