/*
 * A settings screen whose two clickable rows each open NodeListActivity, passing type 0 or type 1
 * in the bundle. Its two labels show the quotes setting and the news setting.
 */
package activity

import android.os.Bundle
import android.view.View
import app.AppConfig
import app.LanguageConfig
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.TitleBarBinding
import utils.CommonUtils

class SetNodeActivity(private val layoutRes: Int = R.layout.H0) : BaseActivity<TitleBarBinding>(), View.OnClickListener {
    override fun getLayoutRes(): Int = layoutRes
    override fun initView(savedInstanceState: Bundle?) {
        // The activity listens for clicks on both rows, and onClick tells them apart by view id.
        bindingView.relativeB.setOnClickListener(this)
        bindingView.relativeA.setOnClickListener(this)
    }

    override fun network(netWork: Int) {
    }

    override fun initData() {
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.cf -> {
                val bundle = Bundle()
                bundle.putInt("type", 0)
                baseStartActivity(NodeListActivity::class.java, bundle, false)
            }

            R.id.uc -> {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                baseStartActivity(NodeListActivity::class.java, bundle, false)
            }
        }
    }

    /**
     * Because this runs in onResume, both labels are set again each time the screen comes back to
     * the foreground, for example after NodeListActivity closes.
     */
    override fun onResume() {
        super.onResume()
        // When automatic selection is on, a label shows the R.string.Vw text. Otherwise it shows
        // the stored name, localized for the current language. textA follows the quotes setting
        // and textB the news setting.
        bindingView.textA.text = if (AppConfig.isAutoQuotes) {
            CommonUtils.getString(this, R.string.Vw)
        } else CommonUtils.instance.getLocalizedText(AppConfig.quotesName, LanguageConfig.getLanguage())
        if (AppConfig.isAutoNews) {
            bindingView.textB.text = CommonUtils.getString(this, R.string.Vw)
        } else {
            bindingView.textB.text = CommonUtils.instance.getLocalizedText(AppConfig.newSname, LanguageConfig.getLanguage())
        }
    }
}
