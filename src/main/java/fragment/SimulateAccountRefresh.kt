/*
 * Applies a simulated securities account response to SimulateAssetFragment when invoked as a
 * coroutine block. It first dismisses the progress dialog and ends the refresh. It then stores the
 * response's asset on the fragment and uses it to update selectedAsset, assetId and the header
 * views. The market type picks the icon, the account name with currency and the match title. Last,
 * it passes the position and entrust lists to renderAssetSummary, even when no asset came back.
 */
package fragment

import bean.HttpResult
import bean.SimulateSecuritiesAccountBean
import bean.SimulateAssetBean
import bean.MatchInfo
import com.meldatro.R
import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils
import utils.DateUtil

internal class SimulateAccountRefresh(
    private val fragment: SimulateAssetFragment,
    private val response: HttpResult<SimulateSecuritiesAccountBean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dismissProgressDialog()
        fragment.getBindView().refreshLayout.finishRefresh()
        // A null data or asset leaves assetInfo null, so the run block below is skipped and the
        // header views keep their old content.
        fragment.assetInfo = response.data?.asset
        fragment.assetInfo?.run {
            var matchTitle = ""
            // selectedAsset is replaced only when the response carries a match; otherwise the
            // fragment keeps its previous selection.
            matchInfo?.let { match ->
                fragment.selectedAsset = SimulateAssetBean(assetId, type ?: "")
                fragment.selectedAsset?.matchInfo = match
            }
            fragment.assetId = assetId
            // An asset bound to a match gets a placeholder match until the real one is known
            if (matchId > 0 && matchInfo == null) {
                matchInfo = MatchInfo(0L, 0, 0L, 1)
            }
            // Types other than HK, US and CN change neither icon nor account name, and matchTitle
            // stays empty, which clears the title view at the end.
            when (type) {
                "HK" -> {
                    fragment.getBindView().marketIcon.setBackgroundResource(R.mipmap.h2)
                    fragment.getBindView().accountName.text = "${CommonUtils.getString(
                        fragment.getMContext(),
                        R.string.eA
                    )} · $currency"
                    // With a match, the title is the market text plus a dated suffix, with
                    // startTime and endTime scaled by 1000 (86400 becomes 86400000) before
                    // formatting as MM.dd. Without a match, a fixed suffix is appended instead.
                    matchTitle = matchInfo?.run {
                        "${CommonUtils.getString(
                            fragment.getMContext(),
                            R.string.E8
                        )}${CommonUtils.getString(
                            fragment.getMContext(),
                            R.string.Q0
                        )}(${DateUtil.formatDefault(
                            startTime * 1000L,
                            "MM.dd"
                        )}-${DateUtil.formatDefault(endTime * 1000L, "MM.dd")})"
                    } ?: "${CommonUtils.getString(
                        fragment.getMContext(),
                        R.string.E8
                    )}${CommonUtils.getString(fragment.getMContext(), R.string.se)}"
                }
                "US" -> {
                    // Same layout as the HK branch; only the icon and the market string at the
                    // start of the title differ.
                    fragment.getBindView().marketIcon.setBackgroundResource(R.mipmap.i4)
                    fragment.getBindView().accountName.text = "${CommonUtils.getString(
                        fragment.getMContext(),
                        R.string.eA
                    )} · $currency"
                    matchTitle = matchInfo?.run {
                        "${CommonUtils.getString(
                            fragment.getMContext(),
                            R.string.Kp
                        )}${CommonUtils.getString(
                            fragment.getMContext(),
                            R.string.Q0
                        )}(${DateUtil.formatDefault(
                            startTime * 1000L,
                            "MM.dd"
                        )}-${DateUtil.formatDefault(endTime * 1000L, "MM.dd")})"
                    } ?: "${CommonUtils.getString(
                        fragment.getMContext(),
                        R.string.Kp
                    )}${CommonUtils.getString(fragment.getMContext(), R.string.se)}"
                }
                "CN" -> {
                    // Follows the same pattern as the other branches, with its own icon and market
                    // string.
                    fragment.getBindView().marketIcon.setBackgroundResource(R.mipmap.F1)
                    fragment.getBindView().accountName.text = "${CommonUtils.getString(
                        fragment.getMContext(),
                        R.string.eA
                    )} · $currency"
                    matchTitle = matchInfo?.run {
                        "${CommonUtils.getString(
                            fragment.getMContext(),
                            R.string.N
                        )}${CommonUtils.getString(
                            fragment.getMContext(),
                            R.string.Q0
                        )}(${DateUtil.formatDefault(
                            startTime * 1000L,
                            "MM.dd"
                        )}-${DateUtil.formatDefault(endTime * 1000L, "MM.dd")})"
                    } ?: "${CommonUtils.getString(
                        fragment.getMContext(),
                        R.string.N
                    )}${CommonUtils.getString(fragment.getMContext(), R.string.se)}"
                }
            }
            fragment.getBindView().matchTitle.text = matchTitle
        }
        // Runs outside the asset block, so positions and entrusts are rendered even without an
        // asset; either list may be null here.
        fragment.renderAssetSummary(
            response.data?.positions?.list,
            response.data?.entrust?.list
        )
    }
}
