/*
 * Binds simulated-trading asset cards and picks a background image and a title prefix by the
 * asset's type: "HK", "US" or any other value. When the card has match info, the title adds the
 * match's start and end as MM.dd in parentheses and the view ln is shown. Otherwise a different
 * suffix string follows the prefix and ln is hidden. The three type branches differ only in the
 * background image and the prefix string.
 */
package adapter

import bean.MatchInfo
import bean.SimulateAssetBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import utils.DateUtil

/**
 * 模拟盘资产
 */
class SimulateAssetAdapter(
    data: MutableList<SimulateAssetBean>?
) : BaseQuickAdapter<SimulateAssetBean, BaseViewHolder>(R.layout.M5, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SimulateAssetBean) {
        // 有比赛id但没有比赛信息时给上默认值
        if (item.matchId > 0 && item.matchInfo == null) {
            // A positive matchId without matchInfo gets a default MatchInfo written back onto the
            // bean. This bind and later ones then take the match branch, and the !! reads of
            // startTime and endTime below find an object.
            item.matchInfo = MatchInfo(0, 0, 0, 1)
        }

        var tempText = ""
        when (item.type) {
            "HK" -> {
                holder.setBackgroundResource(R.id.En, R.mipmap.h2)
                // The match title is prefix, then the Q0 string, then (start-end). Each stored
                // time is multiplied by 1000 before DateUtil formats it with the pattern MM.dd.
                tempText = if (item.matchInfo != null) {
                    // 有比赛
                    val ggs = CommonUtils.getString(context, R.string.E8)
                    val startStr = CommonUtils.getString(context, R.string.Q0)
                    val startTimeStr = DateUtil.formatDefault(item.matchInfo?.startTime!! * 1000, "MM.dd")
                    val endTimeStr = DateUtil.formatDefault(item.matchInfo?.endTime!! * 1000, "MM.dd")
                    "$ggs$startStr(${startTimeStr}-${endTimeStr})"
                } else {
                    // 无比赛
                    val ggs = CommonUtils.getString(context, R.string.E8)
                    val startStr = CommonUtils.getString(context, R.string.se)
                    "$ggs$startStr"
                }
            }

            "US" -> {
                holder.setBackgroundResource(R.id.En, R.mipmap.i4)
                tempText = if (item.matchInfo != null) {
                    // 有比赛
                    val ggs = CommonUtils.getString(context, R.string.Kp)
                    val startStr = CommonUtils.getString(context, R.string.Q0)
                    val startTimeStr = DateUtil.formatDefault(item.matchInfo?.startTime!! * 1000, "MM.dd")
                    val endTimeStr = DateUtil.formatDefault(item.matchInfo?.endTime!! * 1000, "MM.dd")
                    "$ggs$startStr(${startTimeStr}-${endTimeStr})"
                } else {
                    // 无比赛
                    val ggs = CommonUtils.getString(context, R.string.Kp)
                    val startStr = CommonUtils.getString(context, R.string.se)
                    "$ggs$startStr"
                }
            }

            else -> {
                // Any type value other than "HK" or "US" lands here, with its own background image
                // and prefix string.
                holder.setBackgroundResource(R.id.En, R.mipmap.F1)
                tempText = if (item.matchInfo != null) {
                    // 有比赛
                    val ggs = CommonUtils.getString(context, R.string.N)
                    val startStr = CommonUtils.getString(context, R.string.Q0)
                    val startTimeStr = DateUtil.formatDefault(item.matchInfo?.startTime!! * 1000, "MM.dd")
                    val endTimeStr = DateUtil.formatDefault(item.matchInfo?.endTime!! * 1000, "MM.dd")
                    "$ggs$startStr(${startTimeStr}-${endTimeStr})"
                } else {
                    // 无比赛
                    val ggs = CommonUtils.getString(context, R.string.N)
                    val startStr = CommonUtils.getString(context, R.string.se)
                    "$ggs$startStr"
                }
            }
        }
        // Short-circuiting decides visibility. With no match info, the first operand is true, the
        // second is skipped and ln is hidden. With match info, setGone(false) runs inside the
        // condition and shows ln; it returns the holder, so the null comparison is false and the
        // body is skipped.
        if (item.matchInfo == null || holder.setGone(R.id.ln, false) == null) {
            holder.setGone(R.id.ln, true)
        }
        holder.setText(R.id.Sl, tempText)
    }
}
