package event

/** The TRS trading account with this id was logged out. */
class TrsCounterLogoutEvent(counterId: String?) {
    val no: String? = counterId
}
