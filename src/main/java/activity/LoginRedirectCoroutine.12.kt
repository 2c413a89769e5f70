/*
 * Opens LoginActivity carrying the result's code in a bundle under "code"; a null context returns
 * null and starts nothing, otherwise returns Unit.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun Context?.LoginRedirectCoroutine(result: HttpResult<*>): Unit? {
    if (this == null) return null
    val intent = Intent(this, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    startActivity(intent)
    return Unit
}
