/*
 * Opens LoginActivity with the result's code in the extras under "code"; with a null context
 * nothing is started and no error is raised.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun TrsFirmBargainActivity.StartLoginActivity(context: Context?, result: HttpResult<*>) {
    if (null != context) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
