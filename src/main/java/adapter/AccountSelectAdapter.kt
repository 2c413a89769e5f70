/*
 * Binds each asset row to a currency icon and a localized account name, both chosen by the
 * currency code.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import bean.AssetBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class AccountSelectAdapter(data: MutableList<AssetBean>?) :
    BaseQuickAdapter<AssetBean, BaseViewHolder>(R.layout.x3, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AssetBean) {
        val currencyIcon = holder.getView<ImageView>(R.id.p8)
        val name = holder.getView<TextView>(R.id.b)
        // Only "CNY", "HKD" and "USD" are matched. Any other code sets nothing, so the icon and
        // the name keep whatever was last bound to this recycled holder.
        when (item.currency) {
            "CNY" -> {
                currencyIcon.setImageResource(R.mipmap.F1)
                name.setText(
                    CommonUtils.getString(
                        context,
                        R.string.kk
                    )
                )
            }

            "HKD" -> {
                currencyIcon.setImageResource(R.mipmap.h2)
                name.setText(
                    CommonUtils.getString(
                        context,
                        R.string.L8
                    )
                )
            }

            "USD" -> {
                currencyIcon.setImageResource(R.mipmap.i4)
                name.setText(
                    CommonUtils.getString(
                        context,
                        R.string.Mp
                    )
                )
            }
        }
    }
}
