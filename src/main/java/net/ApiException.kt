package net

/** A failure of a request or of work done for one, with a message to show the user. */
open class ApiException(message: String?) : RuntimeException(message)
