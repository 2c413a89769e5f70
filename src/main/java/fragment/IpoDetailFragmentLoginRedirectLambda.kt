/*
 * Opens LoginActivity from the given context and passes the result's code as an int extra named
 * "code"; nothing happens when context is null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun IpoDetailFragment.LoginRedirectLambda(
    context: Context?,
    it: HttpResult<Any>
) {
    if (context != null) {
        val intent = Intent(
            context,
            LoginActivity::class.java
        )
        //将定义或获得的内容传递到intent中
        val bundle = Bundle()
        bundle.putInt("code", it.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
