/*
 * Dismisses the progress dialog of the given CommentActivity when run.
 */
package activity

class UploadFailureHandler(private val activity: CommentActivity) {
  fun run() {
    activity.dismissProgressDialog()
  }
}
