/*
 * Builds a SimulateAssetFragment for each title in a ViewPager2. Each page gets the market code
 * derived from its title, and the asset id is added only where that code matches marketType.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.FragmentFactory
import fragment.SimulateAssetFragment
import utils.CommonUtils

class AccountMarketPagerAdapter(
    private val activity: FragmentActivity,
    val titles: List<String>,
    var marketType: String = "",
    var assetId: Int = 0
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // This local shadows the property, so the check below needs this.marketType to compare
        // against the constructor value.
        val marketType = CommonUtils.getMarketCodeFromName(activity, titles[position])
        bundle.putString("marketType", marketType)
        // An assetId of 0 or less is never forwarded. For example, assetId 5 reaches only the
        // pages whose derived code equals marketType.
        if (assetId > 0 && marketType == this.marketType) {
            bundle.putInt("assetId", assetId)
        }
        val accountFragment = FragmentFactory.newClassInstance(SimulateAssetFragment::class.java)
        accountFragment.arguments = bundle
        return accountFragment
    }

    override fun getItemCount(): Int {
        return titles.size
    }
}
