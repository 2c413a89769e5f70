/*
 * Writes a result's total fare, formatted, into the binding's tertiary text; missing data or total
 * shows 0.0.
 */
package activity

import bean.FareBean
import bean.HttpResult
import utils.CommonUtils

internal fun CommissionActivity.FareTotalUpdate(result: HttpResult<FareBean>) {
    getBindingView().textTertiary.text = CommonUtils.formatPrice(result.data?.totalFare ?: 0.0)
}
