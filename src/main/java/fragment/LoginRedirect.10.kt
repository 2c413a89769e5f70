package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * Does nothing when context is null; the result must be non-null.
 */
fun WarnFragment.LoginRedirect(context: Context?, b: HttpResult<Any>?) {
    context?.apply {
        val intent = Intent(context, LoginActivity::class.java)
        val extras = Bundle()
        // The result code is passed on as the "code" extra.
        extras.putInt("code", b!!.code)
        intent.putExtras(extras)
        context.startActivity(intent)
    }
}
