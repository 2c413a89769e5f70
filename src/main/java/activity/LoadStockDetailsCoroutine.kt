package activity

/**
 *
 * 更新是否打新状态
 *
 */
fun AddWarnActivity.loadStockDetailsCoroutine(activity: AddWarnActivity) {
    val stockDetails = AddWarnActivity.getStockDetails(activity)
    AddWarnActivity.updateIpo(activity, stockDetails?.IPOInfo)
    var id = AddWarnActivity.getWarnId(activity)
    // A blank id counts as "0", and "0" skips removal.
    if (id.isBlank()) id = "0"
    if (id != "0") {
        // Setting the flag first means removal runs once until the flag is cleared.
        if (!AddWarnActivity.getFlag(activity)) {
            AddWarnActivity.setFlag(activity, true)
            AddWarnActivity.removeWarnFrom(activity)
        }
    }
}
