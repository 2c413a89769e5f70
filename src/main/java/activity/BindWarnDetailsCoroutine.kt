/*
 * Copies a WarnDetailsBean result into the four warn inputs of AddWarnActivity. Null data changes
 * nothing, and a field whose value is 0.0 is left untouched. Gain and decline are scaled by 100
 * before formatting.
 */
package activity

import bean.HttpResult
import bean.WarnDetailsBean

import utils.CommonUtils

/**
 * 绑定预警详情到界面
 */
class BindWarnDetailsCoroutine(
    private val result: HttpResult<WarnDetailsBean>,
    private val activity: AddWarnActivity
) {
    fun run() {
        result.data?.let { details ->
            if (details.targetHigh != 0.0) {
                activity.getBindingView().inputPhone.setText(details.targetHigh.toString())
            }
            if (details.targetLow != 0.0) {
                activity.getBindingView().inputCode.setText(details.targetLow.toString())
            }
            if (details.dayGain != 0.0) {
                // For example, a dayGain of 0.05 is passed to formatPrice as 5.0.
                activity.getBindingView().inputPassword.setText(CommonUtils.formatPrice(details.dayGain * 100))
            }
            if (details.dayDecline != 0.0) {
                activity.getBindingView().inputConfirm.setText(CommonUtils.formatPrice(details.dayDecline * 100))
            }
        }
    }
}
