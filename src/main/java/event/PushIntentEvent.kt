package event

/** A push message the user opened; kept in Hawk until MainActivity shows it. */
class PushIntentEvent {
    var unReadCount = 0
    var title: String? = null
    var content: String? = null
    var extra: Extra? = null

    class Extra(val link: String?)
}
