/*
 * Opens the login screen, passing the result's code in a bundle under the key "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun openLoginWithCode(context: Context?, result: HttpResult<*>) {
    // With a null context nothing is started and the code is dropped.
    context?.let { ctx ->
        Intent(ctx, LoginActivity::class.java).let { intent ->
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }
}
