/*
 * Rebuilds the fragment's asset list from the given assets, using fragment.selectedAsset to choose
 * the filter rule. It then pushes the filtered copy into the adapter and sets the empty and list
 * views, so it must run on the main thread like any view update.
 */
package fragment

import android.view.View
import bean.SimulateAssetBean

class FilterAssetsCoroutine(
    private val assets: List<SimulateAssetBean>,
    private val fragment: SimulateAssetFragment
) {

    suspend operator fun invoke() {
        val assetsCopy = arrayListOf<SimulateAssetBean>()

        for (i in assets.indices) {
            // 有选中资产时排除该资产，否则只保留带matchInfo的资产
            if (fragment.selectedAsset != null) {
                // For example, ids 1, 2, 2 and 3 with a selected id of 2 give a list of 1 and 3,
                // because every matching asset is dropped.
                if (fragment.selectedAsset!!.assetId != assets[i].assetId) {
                    assetsCopy.add(assets[i])
                }
            } else {
                if (assets[i].matchInfo != null) {
                    assetsCopy.add(assets[i])
                }
            }
        }

        // adapter 更新
        fragment.assetAdapter.setNewInstance(assetsCopy)

        // The empty view is shown only when no assets remain, and the list is shown either way.
        if (assetsCopy.isEmpty()) {
            fragment.getBindView().emptyView.visibility = View.VISIBLE
        } else {
            fragment.getBindView().emptyView.visibility = View.GONE
        }

        fragment.getBindView().listView.visibility = View.VISIBLE
    }
}
