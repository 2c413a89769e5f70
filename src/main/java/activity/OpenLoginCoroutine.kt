/*
 * Builds a suspend block that opens LoginActivity with the result's code in its extras and yields
 * Unit, or yields null and starts nothing when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

internal fun openLoginCoroutine(context: Context?, result: HttpResult<*>): suspend CoroutineScope.() -> Unit? = {
    if (null != context) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
        Unit
    } else {
        null
    }
}
