/*
 * Rebinds one adapter row, passing R.id.Mi as the change payload.
 */
package fragment

import com.meldatro.R

internal suspend fun adapterRefreshAction(fragment: HomeMarketFragment, position: Int) {
    fragment.adapter.notifyItemChanged(position, R.id.Mi)
}
