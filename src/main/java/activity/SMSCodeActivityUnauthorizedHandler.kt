/*
 * Opens LoginActivity with the result's code in its extras under "code", and does nothing when the
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun UnauthorizedHandler(
    mActivity: Context?,
    httpResult: HttpResult<*>
) {
    mActivity?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
