/*
 * Opens LoginActivity and passes the result's code as an int extra named "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LaunchLoginWithCode(context: Context?, result: HttpResult<*>) {
    // A null context makes the whole call do nothing.
    context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
