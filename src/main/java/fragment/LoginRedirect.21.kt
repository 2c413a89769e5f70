package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * Does nothing when context is null; forwards the result code as the "code" extra to the login
 * screen.
 */
suspend fun TradeTRSAccountFragment.LoginRedirect(context: Context?, result: HttpResult<*>) {
    context?.let {
        Intent(context, LoginActivity::class.java).also {
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            it.putExtras(bundle)
            context?.startActivity(it)
        }
    }
}
