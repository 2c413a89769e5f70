/*
 * Supplies a new SimulateAssetAdapter, built with a null argument, on every call.
 */
package fragment

import adapter.SimulateAssetAdapter

internal object AssetAdapterFactory : () -> SimulateAssetAdapter {
    override fun invoke(): SimulateAssetAdapter = SimulateAssetAdapter(null)
}
