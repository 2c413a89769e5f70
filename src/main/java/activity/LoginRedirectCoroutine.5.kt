/*
 * Opens LoginActivity with the result's code in the "code" extra, and does nothing when the
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun LoginRedirectCoroutine(context: Context?, coroutineHttpResult: HttpResult<*>) {
    context?.run {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", coroutineHttpResult.code)
        intent.putExtras(bundle)
        this.startActivity(intent)
    }
}
