/*
 * Supplies a fresh, empty ArrayList of SimulateAssetBean on each invocation.
 */
package activity

import bean.SimulateAssetBean

internal object AssetListFactory : () -> ArrayList<SimulateAssetBean> {
    override fun invoke(): ArrayList<SimulateAssetBean> {
        return ArrayList()
    }
}
