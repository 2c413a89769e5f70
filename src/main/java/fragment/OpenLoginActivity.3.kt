package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginActivity(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    operator fun invoke() {
        // A null context skips the launch without error.
        if (null != context) {
            val intentLogin = Intent(context, LoginActivity::class.java)
            val bundleLogin = Bundle()
            // LoginActivity receives the result code under the "code" extra.
            bundleLogin.putInt("code", result.code)
            intentLogin.putExtras(bundleLogin)
            context.startActivity(intentLogin)
        }
    }
}
