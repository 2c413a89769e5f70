/*
 * Replaces the option adapter's list with the given items through the activity's binding.
 */
package activity

import bean.OptionalsBean

fun setOptionListAction(activity: OptionLandActivity, list: List<OptionalsBean>) {
    val binding = activity.getBindingView()
    binding.optionView.optionAdapter.setList(list)
}
