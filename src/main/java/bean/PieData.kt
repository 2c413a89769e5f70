package bean

/** One slice of a pie chart: its value, label and colour. */
data class PieData(val value: Double, val name: String, val color: Int)
