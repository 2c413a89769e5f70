/*
 * Binds a company action row: a market tag, the quote name, the symbol, and a state label whose
 * text, background and colour depend on the string type. A full bind sets everything. The payload
 * overload refreshes only the name on payload 200, so name updates leave the tag styling alone.
 */
package adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView

import bean.ActionBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils

class CompanyActionAdapter(data: MutableList<ActionBean>?) :
    BaseQuickAdapter<ActionBean, BaseViewHolder>(R.layout.item_company_action, data), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ActionBean) {
        CommonUtils.setMarketTag(helper.getView<TextView>(R.id.tag), item.market)
        // A null quote or a null name is passed on as an empty string, and nonBlankOr decides what
        // is shown.
        helper.setText(
            R.id.tv_name,
            CommonUtils
                .nonBlankOr(context, item.quote?.name ?: "")
        ).setText(R.id.tv_code, item.symbol ?: "")
        val tv = helper.getView<TextView>(R.id.tv_state)
        // type is matched as a string. Values "1" through "5" each have their own label, and
        // anything else, including null, falls to the conversion label with the orange style that
        // "3" and "4" also use.
        when (item.type) {
            "1" -> {
                tv.text = CommonUtils.getString(context, R.string.action_warrant)
                tv.setBackgroundResource(R.drawable.bg_action_tag_red)
                tv.setTextColor(Color.parseColor("#E64024"))
            }
            "2" -> {
                tv.text = CommonUtils.getString(context, R.string.action_global_offering)
                tv.setBackgroundResource(R.drawable.bg_action_tag_green)
                tv.setTextColor(Color.parseColor("#3CA660"))
            }
            "3" -> {
                tv.text = CommonUtils.getString(context, R.string.action_listing)
                tv.setBackgroundResource(R.drawable.bg_action_tag_orange)
                tv.setTextColor(Color.parseColor("#FF853D"))
            }
            "4" -> {
                tv.text = CommonUtils.getString(context, R.string.action_ipo)
                tv.setBackgroundResource(R.drawable.bg_action_tag_orange)
                tv.setTextColor(Color.parseColor("#FF853D"))
            }
            "5" -> {
                tv.text = CommonUtils.getString(context, R.string.action_rights_issue)
                tv.setBackgroundResource(R.drawable.bg_action_tag_neutral)
                // Only this branch reads its text colour from the skin; the others use fixed
                // parsed colours.
                tv.setTextColor(CommonUtils.getSkinColor(context, R.color.action_tag_neutral_text))
            }
            else -> {
                tv.text = CommonUtils.getString(context, R.string.action_conversion)
                tv.setBackgroundResource(R.drawable.bg_action_tag_orange)
                tv.setTextColor(Color.parseColor("#FF853D"))
            }
        }
    }

    /**
     * This does not call super and handles only payload 200, so any other payload leaves the row
     * as it was.
     */
    override fun convert(helper: BaseViewHolder, item: ActionBean, payloads: List<Any>) {
        payloads.forEach {
            // it is Any, so only a boxed Int equal to 200 matches.
            if (it == 200) {
                helper.setText(
                    R.id.tv_name,
                    CommonUtils
                        .nonBlankOr(context, item.quote?.name ?: "")
                )
            }
        }
    }
}
