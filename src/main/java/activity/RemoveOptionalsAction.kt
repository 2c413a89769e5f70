package activity

class RemoveOptionalsAction(
    private val activity: OptionalEditActivity,
    private val ids: String,
) {
    suspend operator fun invoke() {
        activity.dismissProgressDialog()
        // Drop every item whose id is in the comma-separated list, then reset the selection controls
        for (id in ids.split(",")) {
            // Read the size again for each id, since every removal shrinks the list.
            val size = activity.adapter.data.size
            for (i in 0 until size) {
                if (activity.adapter.data[i].id == id) {
                    // Stop after the first match. The loop bound was fixed before removal, so
                    // going on could index past the end.
                    activity.adapter.removeAt(i)
                    break
                }
            }
        }

        // After removal nothing is selected, so the delete button is dimmed and disabled.
        activity.getBindingView().titleView.alpha = 0.3f
        activity.getBindingView().titleView.isEnabled = false
        activity.getBindingView().selectAllBox.isChecked = false
    }
}
