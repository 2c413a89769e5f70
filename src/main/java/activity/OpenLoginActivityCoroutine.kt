/*
 * Opens LoginActivity on the main thread and passes the result's code in a bundle under the key
 * "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SMSCodeActivity.openLoginActivityCoroutine(context: Context?, httpResult: HttpResult<Any?>) {
    withContext(Dispatchers.Main) {
        // With a null context nothing starts and the call just returns.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", httpResult.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
