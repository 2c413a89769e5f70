/*
 * Builds the market tabs for the simulated trading screen from what AppConfig enables, in the
 * order HK, US, CN. It pages them with AccountMarketPagerAdapter, passing the incoming marketType
 * and assetId, and selects the tab whose market code matches marketType. The toolbar's right icon
 * posts a SimulateShareEvent on the default EventBus. onNewIntent stores the new intent and runs
 * initView again, so the running instance rebuilds its tabs for the new extras.
 */
package activity

import adapter.AccountMarketPagerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.AppConfig
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.ViewPagerTabBinding
import event.SimulateShareEvent
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils

//模拟交易
class SimulateTradingActivity( @LayoutRes private val layoutRes: Int = R.layout.s0) : BaseActivity<ViewPagerTabBinding>() {
    override fun getLayoutRes(): Int {
        return layoutRes
    }

    private fun postShareEvent(view: View) {
        EventBus.getDefault().post(SimulateShareEvent())
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.toolbar.rightIcon.setOnClickListener(::postShareEvent)

        val marketType = intentExtras.getString("marketType", "")
        val assetId: Int = intentExtras.getInt("assetId",0)
        val list = arrayListOf<String>()

        if (AppConfig.containsHkMarket()){
            list.add(CommonUtils.getString(this, R.string.E8))
        }

        if (AppConfig.isUsTradeSupported()){
            list.add(CommonUtils.getString(this, R.string.Kp))
        }

        if (AppConfig.containsCnMarket()){
            list.add(CommonUtils.getString(this, R.string.N))
        }

        // With no enabled market, nothing is set up. A single market hides contentContainer, and
        // more than one shows it.
        if (list.size > 0) {
            if (list.size == 1){
                bindingView.contentContainer.visibility = View.GONE
            }else{
                bindingView.contentContainer.visibility = View.VISIBLE
            }
            val adapter = AccountMarketPagerAdapter(this, list, marketType,assetId)
            bindingView.pager.adapter = adapter
            bindingView.tabLayout.setViewPager(bindingView.pager, list)

            if (marketType.isNotBlank()) {
                // 查找 marketType 对应的索引并切换至对应页
                // 在 list 中查找 marketType 对应的索引
                for (i in list.indices) {
                    val marketCode = CommonUtils.instance.getMarketCodeFromName(this, list[i])
                    if (marketCode == marketType) {
                        bindingView.pager.currentItem = i
                        break
                    }
                }
                bindingView.tabLayout.currentTab = bindingView.pager.currentItem
            }


            bindingView.pager.offscreenPageLimit = list.size
        }
    }

    // singleTask: a start while this screen runs (back from an order) lands here and shows the new intent's market.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent replaces the intent the activity holds, so later getIntent calls see the new
        // extras; initView then rebuilds the adapter and tabs from them.
        setIntent(intent)
        initView(null)
    }

    override fun initData() {

    }

    override fun network(status: Int) {
        if (status ==1){
            bindingView.toolbar.hideTip()
        }else{
            bindingView.toolbar.showTip()
        }
    }

}
