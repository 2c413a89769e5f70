/*
 * Binds the IPO info from stockDetails; then, for a non-blank warnId other than "0", calls
 * removeWarn once, since flag blocks repeats.
 */
package activity

/**
 *
 * 更新是否打新状态
 *
 */
fun AddWarnActivity.loadStockDetailsCoroutine(activity: AddWarnActivity) {
    val stockDetails = activity.stockDetails
    activity.bindIpo(stockDetails?.IPOInfo)
    var id = activity.warnId
    if (id.isBlank()) id = "0"
    if (id != "0") {
        if (!activity.flag) {
            activity.flag = true
            activity.removeWarn()
        }
    }
}
