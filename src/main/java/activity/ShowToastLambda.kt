/*
 * Holds one message so it can be shown later through the shared helper.
 */
package activity

import utils.CommonUtils

class ShowToastLambda(
  private val message: String,
) {
  suspend operator fun invoke() {
    CommonUtils.showMessage(message)
  }
}
