package bean

/** A sector (plate) quote: key is the plate code, leadUp its leading stock. */
data class PlateNameBean(
    val key: String?,
    val name: String?,
    val gain: Double?,
    val leadUp: LeadUp?
)
