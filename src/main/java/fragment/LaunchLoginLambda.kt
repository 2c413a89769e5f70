/*
 * Opens LoginActivity with the result's code stored under "code" in the extras, for example 401
 * when called from ApiCallLambda; a null context makes it return without doing anything.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LaunchLoginLambda(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        if (context == null) return

        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.getCode())
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
