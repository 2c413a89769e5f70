/*
 * Shows the first asset entry's enable balance on the subscribe screen and passes it to the amount
 * adapter with a ratio of 1.0.
 */
package activity

import bean.AssetListBean
import bean.HttpResult
import utils.CommonUtils

internal suspend fun IPOSubscribeActivity.IPOSubscribeActivityAssetLoader(result: HttpResult<AssetListBean>) {
    result.data?.let { data ->
        data.list?.let { assetList ->
            if (assetList.isNotEmpty()) {
                // Only index 0 is read; null data, a null list or an empty list leave every field
                // unchanged.
                cashBalance = assetList[0].enableBalance
                getBindingView().dinNinth.text = CommonUtils.formatThousands(cashBalance)
                numAdapter.setBalanceAndRatio(cashBalance, 1.0)
            }
        }
    }
}
