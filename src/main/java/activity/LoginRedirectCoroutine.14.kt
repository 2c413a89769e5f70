/*
 * Opens LoginActivity from a nullable Context and passes the result's code as the "code" extra.
 * With a null context nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

private suspend fun Context?.LoginRedirectCoroutine(result: HttpResult<*>) {
    this?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
