package fragment

import bean.HttpResult
import bean.SimulateSecuritiesAccountBean
import bean.SimulateAssetBean
import bean.MatchInfo
import com.meldatro.R
import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils
import utils.DateUtil

/**
 * Applies one account response to the fragment: progress dialog first, then the header from the
 * asset, then the position and entrust lists.
 */
internal class SimulateAccountRefresh(
    private val fragment: SimulateAssetFragment,
    private val response: HttpResult<SimulateSecuritiesAccountBean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dismissProgressDialog()
        fragment.binding.refreshLayout.finishRefresh()
        // Null when the response has no data or no asset; the header block is then skipped, but
        // the lists are still rendered.
        fragment.assetInfo = response.data?.asset
        fragment.assetInfo?.run {
            var str = ""
            matchInfo?.let { match ->
                fragment.selectedAsset = SimulateAssetBean(assetId, type ?: "")
                fragment.selectedAsset?.matchInfo = match
            }
            fragment.assetId = assetId
            // An asset bound to a match gets a placeholder match until the real one is known
            if (matchId > 0 && matchInfo == null) {
                matchInfo = MatchInfo(0L, 0, 0L, 1)
            }
            // Any other type leaves the icon and account name as they were, and the title is set
            // to an empty string.
            when (type) {
                "HK" -> {
                    fragment.binding.marketIcon.setBackgroundResource(R.mipmap.h2)
                    fragment.binding.accountName.text = "${CommonUtils.getString(
                        fragment.mContext,
                        R.string.eA
                    )} · $currency"
                    // Times are in seconds and are scaled to milliseconds for formatting, e.g.
                    // 1700000000 becomes 1700000000000.
                    str = matchInfo?.run {
                        "${CommonUtils.getString(
                            fragment.mContext,
                            R.string.E8
                        )}${CommonUtils.getString(
                            fragment.mContext,
                            R.string.Q0
                        )}(${DateUtil.formatDefault(
                            startTime * 1000L,
                            "MM.dd"
                        )}-${DateUtil.formatDefault(endTime * 1000L, "MM.dd")})"
                    } ?: "${CommonUtils.getString(
                        fragment.mContext,
                        R.string.E8
                    )}${CommonUtils.getString(fragment.mContext, R.string.se)}"
                }
                "US" -> {
                    fragment.binding.marketIcon.setBackgroundResource(R.mipmap.i4)
                    fragment.binding.accountName.text = "${CommonUtils.getString(
                        fragment.mContext,
                        R.string.eA
                    )} · $currency"
                    str = matchInfo?.run {
                        "${CommonUtils.getString(
                            fragment.mContext,
                            R.string.Kp
                        )}${CommonUtils.getString(
                            fragment.mContext,
                            R.string.Q0
                        )}(${DateUtil.formatDefault(
                            startTime * 1000L,
                            "MM.dd"
                        )}-${DateUtil.formatDefault(endTime * 1000L, "MM.dd")})"
                    } ?: "${CommonUtils.getString(
                        fragment.mContext,
                        R.string.Kp
                    )}${CommonUtils.getString(fragment.mContext, R.string.se)}"
                }
                "CN" -> {
                    fragment.binding.marketIcon.setBackgroundResource(R.mipmap.F1)
                    fragment.binding.accountName.text = "${CommonUtils.getString(
                        fragment.mContext,
                        R.string.eA
                    )} · $currency"
                    str = matchInfo?.run {
                        "${CommonUtils.getString(
                            fragment.mContext,
                            R.string.N
                        )}${CommonUtils.getString(
                            fragment.mContext,
                            R.string.Q0
                        )}(${DateUtil.formatDefault(
                            startTime * 1000L,
                            "MM.dd"
                        )}-${DateUtil.formatDefault(endTime * 1000L, "MM.dd")})"
                    } ?: "${CommonUtils.getString(
                        fragment.mContext,
                        R.string.N
                    )}${CommonUtils.getString(fragment.mContext, R.string.se)}"
                }
            }
            fragment.binding.matchTitle.text = str
        }
        // Runs even when data is null, in which case both lists are passed as null.
        fragment.renderLists(
            response.data?.positions?.list,
            response.data?.entrust?.list
        )
    }
}
