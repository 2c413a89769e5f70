/*
 * Handles taps in the IPO list: a row tap opens the stock details screen for that IPO, and a tap
 * on the child view with id Ri hands the IPO to the fragment for submission, each after a trade
 * permission check on the item's market.
 */
package fragment

import activity.StockDetailsActivity
import adapter.IPOAdapter
import android.os.Bundle
import android.view.View
import bean.IPOBean
import com.meldatro.R
import utils.CommonUtils

class IpoItemListener(
    private val adapter: IPOAdapter, private val fragment: IpoListFragment
) : IPOAdapter.IPOItemListener {

    override fun onItemClick(itemView: View, item: IPOBean?) {
        item?.let {
            //没有权限不进入打新详情
            val hasTradePermission = CommonUtils.checkTradePermission(adapter.context, item.market)
            if (hasTradePermission) {
                return;
            }
            val bundle = Bundle()
            bundle.putString("symbol", it.symbol)
            bundle.putString("market", it.market)
            // A null security type is sent as "1" and a null grey flag as 3.
            bundle.putString(
                "securityType", it.securityType ?: "1"
            )
            bundle.putInt("greyFlag", it.greyFlag ?: 3)
            fragment.startActivity(StockDetailsActivity::class.java, bundle)
        }
    }

    override fun onChildClick(itemView: View, item: IPOBean?) {
        when (itemView.id) {
            R.id.Ri -> {
                item?.let {
                    var hasTradePermission = CommonUtils.checkTradePermission(fragment.getMContext(), item.market)
                    // Submission only goes ahead when the check returns false; other child ids and
                    // a null item do nothing.
                    if (!hasTradePermission) {
                        fragment.submitIpo(item)
                    }
                }
            }
        }
    }

}
