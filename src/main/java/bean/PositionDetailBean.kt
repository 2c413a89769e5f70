package bean

/** A simulated position's detail; the order page reads the quantity that can be sold. */
class PositionDetailBean {
    var ableNum: Double = 0.0
}
