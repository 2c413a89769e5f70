package bean

/** A stock's price alert settings; 0 means the limit is not set. Gains are fractions (0.05 = 5%). */
data class WarnDetailsBean(
    val targetHigh: Double,
    val targetLow: Double,
    val dayGain: Double,
    val dayDecline: Double
)
