/*
 * Fills the simulated asset detail screen from one account response. It records the asset id on
 * the activity, splits a ring view into a market-value share and the remainder, and writes
 * formatted amounts and a currency caption. It colors and signs the position and total profit
 * figures by their sign, and picks a region label from the asset type. Every write goes through
 * the activity's binding views, so invoke must run on the Android UI thread.
 */
package activity

import bean.HttpResult
import bean.SimulateAssetInfoBean
import bean.SimulateSecuritiesAccountBean

import com.meldatro.R

import utils.CommonUtils

/**
 * The response is fixed at construction, so binding a newer response needs a new instance built
 * with the same activity.
 */
internal class BindAssetInfo(
    private val result: HttpResult<SimulateSecuritiesAccountBean>,
    private val activity: SimulateAssetDetailActivity
) {
    /**
     * Both early returns come before any write, so a response without data or without an asset
     * leaves the asset id and every view as they were.
     */
    operator fun invoke() {
        val totalMarketValue: Float
        val totalAssets: Float
        val data: SimulateSecuritiesAccountBean = result.data ?: return
        val asset: SimulateAssetInfoBean = data.asset ?: return
        activity.assetId = asset.assetId
        // The ring's total is the sum of market value, available asset and available draw, not the
        // totalAsset field shown in the counter. For example, 600 + 300 + 100 = 1000 gives start
        // 0.6, so the segments are [0, 0.6] and [0.6, 1].
        val assets = asset.totalMarketValue + asset.availableAsset + asset.availableDraw
        totalAssets = assets.toFloat()
        totalMarketValue = asset.totalMarketValue.toFloat()
        // If all three parts are zero, 0f / 0f gives NaN, and that value is passed to the ring
        // view in both segments unchanged.
        val start = totalMarketValue / totalAssets
        val positions: MutableList<FloatArray> =
            ArrayList()
        positions.add(floatArrayOf(0f, start))
        positions.add(floatArrayOf(start, 1f))
        activity.getBindingView().ringView.setDeepArray(
            positions
        )
        // The caption is a localized label followed by the asset's currency in parentheses.
        activity.getBindingView().captionText.text =
            CommonUtils.getString(activity, R.string.eA) + "(" + asset.currency + ")"
        // The animated counter shows the asset's own totalAsset value, which can differ from the
        // sum used to split the ring.
        activity.getBindingView().countNumberView.showNumberWithAnimation(
            asset.totalAsset.toFloat()
        )
        activity.getBindingView().totalText.text = CommonUtils.formatNumber(
            asset.totalMarketValue
        )
        activity.getBindingView().detailText.text = CommonUtils.formatNumber(
            asset.availableAsset
        )
        activity.getBindingView().footerText.text = CommonUtils.formatNumber(
            asset.availableDraw
        )
        // Positive, negative and zero profit each get their own color, applied to both the amount
        // and the rate. Only the positive branch adds a "+" prefix, and zero writes fixed strings
        // instead of formatting. The rate is treated as a fraction and scaled by 100 before
        // formatPrice, so 0.0523 becomes 5.23 and then has "%" appended.
        if (asset.positionsProfit > 0) {
            activity.getBindingView().todayText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.ia
                )
            )
            activity.getBindingView().weekText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.ia
                )
            )
            activity.getBindingView().todayText.text = "+" + CommonUtils.formatThousands(
                asset.positionsProfit
            )
            activity.getBindingView().weekText.text =
                "+" + CommonUtils.formatPrice(asset.positionsProfitRate * 100) + "%"
        } else if (asset.positionsProfit < 0) {
            activity.getBindingView().todayText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.J9
                )
            )
            activity.getBindingView().weekText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.J9
                )
            )
            activity.getBindingView().todayText.text = CommonUtils.formatThousands(
                asset.positionsProfit
            )
            activity.getBindingView().weekText.text =
                CommonUtils.formatPrice(asset.positionsProfitRate * 100) + "%"
        } else {
            activity.getBindingView().todayText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.R9
                )
            )
            activity.getBindingView().weekText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.R9
                )
            )
            activity.getBindingView().todayText.text = "0.00"
            activity.getBindingView().weekText.text = "0.00%"
        }
        // Total profit and its rate follow the same three-way sign rule, coloring and filling
        // valueText and changeText.
        if (asset.totalProfit > 0) {
            activity.getBindingView().valueText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.ia
                )
            )
            activity.getBindingView().changeText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.ia
                )
            )
            activity.getBindingView().valueText.text = "+" + CommonUtils.formatThousands(
                asset.totalProfit
            )
            activity.getBindingView().changeText.text =
                "+" + CommonUtils.formatPrice(asset.totalProfitRate * 100) + "%"
        } else if (asset.totalProfit < 0) {
            activity.getBindingView().valueText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.J9
                )
            )
            activity.getBindingView().changeText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.J9
                )
            )
            activity.getBindingView().valueText.text = CommonUtils.formatThousands(
                asset.totalProfit
            )
            activity.getBindingView().changeText.text =
                CommonUtils.formatPrice(asset.totalProfitRate * 100) + "%"
        } else {
            activity.getBindingView().valueText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.R9
                )
            )
            activity.getBindingView().changeText.setTextColor(
                CommonUtils.getSkinColor(
                    activity,
                    R.color.R9
                )
            )
            activity.getBindingView().valueText.text = "0.00"
            activity.getBindingView().changeText.text = "0.00%"
        }
        val locationStr: String?
        val locationCode: String? = asset.type
        // Matching is exact and case-sensitive: a null type, or any code other than "CN" and "US",
        // gets the third string.
        locationStr = if ("CN" == locationCode) {
            CommonUtils.getString(activity, R.string.go)
        } else if ("US" == locationCode) {
            CommonUtils.getString(activity, R.string.uf)
        } else {
            CommonUtils.getString(activity, R.string.v9)
        }
        activity.getBindingView().labelText.text = locationStr
    }
}
