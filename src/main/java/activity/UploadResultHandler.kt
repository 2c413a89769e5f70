/*
 * Handles an avatar upload response. When the code is 1 and at least one URL is returned, it
 * clears the selected images, shows the first URL as a circular avatar and submits that URL as
 * "avatar".
 */
package activity

import bean.HttpResult
import bean.UploadsBean
import com.alibaba.fastjson.JSONObject
import utils.CommonUtils

internal class UploadResultHandler(
    private val activity: PersonDataActivity,
    private val result: HttpResult<UploadsBean?>,
) {
    fun invoke() {
        // The dialog is dismissed before any check, so it also closes when the upload fails.
        activity.dismissProgressDialog()
        if (result.code != 1) {
            return
        }
        val data = result.data
        val urls = data?.url?.takeIf { it.isNotEmpty() } ?: return
        val firstUrl = urls[0]

        PersonDataActivity.getSelectedImagesOf(activity).clear()
        CommonUtils.instance.loadCircleUrl(PersonDataActivity.bindingFor(activity).avatarView, firstUrl)

        val params = JSONObject()
        params.put("avatar", firstUrl)
        PersonDataActivity.submitPersonData(activity, params)
    }
}
