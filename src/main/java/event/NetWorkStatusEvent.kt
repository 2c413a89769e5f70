package event

/** status: 1 connected, -1 no network. */
class NetWorkStatusEvent(val status: Int)
