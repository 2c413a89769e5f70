/*
 * Shows a fixed "param error" message through the shared message helper.
 */
package activity

import utils.CommonUtils

class ShowParamErrorLambda {
  suspend operator fun invoke() {
    CommonUtils.showMessage("param error")
  }
}
