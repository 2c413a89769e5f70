package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * Does nothing when context is null; LoginActivity receives the failing code as the "code" extra.
 */
fun loginRedirect(context: Context?, result: HttpResult<*>) {
    if (null != context) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
