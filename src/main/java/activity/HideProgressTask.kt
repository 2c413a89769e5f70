/*
 * Closes the progress dialog. saveSortTask calls this when saving fails.
 */
package activity

internal suspend fun OptionLandActivity.hideProgressTask(activity: OptionLandActivity) {
    // 关闭进度条
    activity.dismissProgressDialog()
}
