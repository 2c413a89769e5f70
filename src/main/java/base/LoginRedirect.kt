/*
 * Opens the login screen with the result's code in a bundle under "code"; a null context does
 * nothing.
 */
package base

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun startLoginWithCode(context: Context?, result: HttpResult<*>) {
    context?.let {
        val i = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        i.putExtras(bundle)
        it.startActivity(i)
    }
}
