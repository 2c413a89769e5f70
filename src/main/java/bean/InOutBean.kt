package bean

/** One Stock Connect channel today: quota remaining and net inflow. */
data class InOutBean(val amtRemain: Double, val netIn: Double)
