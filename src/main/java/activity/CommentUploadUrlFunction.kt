/*
 * Passes the upload result's url to CommentActivity.uploadWithImages, or null when data is absent.
 */
package activity

import bean.HttpResult
import bean.UploadsBean

fun CommentUploadUrlFunction(activity: CommentActivity, it: HttpResult<UploadsBean>) {
    CommentActivity.uploadWithImages(activity, it.data?.url)
}
