/*
 * Opens the login screen with the result code under "code", and does nothing if the context is
 * null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun OpenLoginCoroutine(
    context: Context?,
    result: HttpResult<*>,
) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        // Only the code is forwarded, not the message.
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
