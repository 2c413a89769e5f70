/*
 * Redraws one option row, passing a payload id for a partial rebind.
 */
package fragment

import com.meldatro.R

fun OptionFragment.OptionItemNotifier(position: Int) {
    getBindView().optionView.optionAdapter.notifyItemChanged(position, R.id.option_item_payload)
}
