package network

/** Told when the network comes and goes: status 1 is connected, -1 is offline. */
interface NetworkStatus {
    fun network(status: Int)
}
