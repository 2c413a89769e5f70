/*
 * Hosts two tabs of simulated trade records, titled from R.string.Jt and R.string.Kt.
 * TradeRecordPagerAdapter supplies the pages, and the sliding tab strip is bound to the same
 * pager, so swiping and tapping stay in step.
 */
package activity

import adapter.TradeRecordPagerAdapter
import android.os.Bundle
import androidx.annotation.LayoutRes
import base.BaseActivity
import com.meldatro.R
import com.meldatro.databinding.SlidingTabBinding
import utils.CommonUtils

//模拟交易
class SimulateTradeRecordActivity(  @LayoutRes private val layoutRes: Int = R.layout.P0) : BaseActivity<SlidingTabBinding>() {

    private val tabTitles: ArrayList<String> by lazy {
        arrayListOf(CommonUtils.getString(this,R.string.Jt), CommonUtils.getString(this,R.string.Kt))
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {

       val adapter = TradeRecordPagerAdapter(supportFragmentManager, tabTitles)
        bindingView.pager.adapter = adapter
        bindingView.tabLayout.setViewPager(bindingView.pager, tabTitles.toTypedArray())
        // Setting the offscreen limit to the tab count keeps both record pages alive while the
        // user switches tabs.
        bindingView.pager.offscreenPageLimit = tabTitles.size
        // Only the first tab's title is made bold when the screen opens.
        bindingView.tabLayout.getTitleView(0).paint.isFakeBoldText = true
    }

    override fun network(status: Int) {
        if (status ==1){
            bindingView.baseBar.hideTip()
        }else{
            bindingView.baseBar.showTip()
        }
    }

    override fun initData() {

    }
}
