/*
 * Opens LoginActivity and passes the failed result's code in a bundle under "code". A null context
 * does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import bean.UserBean

fun MainActivity.redirectToLogin(context: Context?, result: HttpResult<UserBean>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
