package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal class LoginRedirect(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    fun invoke() {
        // With a null context nothing is started.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            // The result code is passed to LoginActivity under "code".
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
