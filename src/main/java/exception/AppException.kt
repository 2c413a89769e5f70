package exception

import net.ApiException

/** A failure in the app's own work (files, logs...), shown the same way as a request failure. */
class AppException(message: String?) : ApiException(message)
