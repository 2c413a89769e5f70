package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirect(
    private val context: Context?,
    private val result: HttpResult<*>
) {

    fun invokeSuspend() {
        // Does nothing when context is null. Otherwise it forwards the response code under the
        // "code" extra.
        context?.run {
            val intent = Intent(this, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
