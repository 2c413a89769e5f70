/*
 * Makes the option adapter rebind one row, passing option_item_refresh as a partial-update
 * payload.
 */
package activity

import com.meldatro.R

internal fun notifyOptionItemChanged(activity: OptionLandActivity, position: Int) {
    activity.getBindingView().optionView.optionAdapter.notifyItemChanged(position, R.id.option_item_refresh)
}
