package event

/** type: "sort", "chg" or "delete" (with optionId). */
class OptionEditEvent(val marketType: String, val type: String) {
    var optionId: String? = null
}
