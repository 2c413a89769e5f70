package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * With a null context nothing opens. LoginActivity gets the result code under "code".
 */
internal fun loginRedirect(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
