/*
 * Opens LoginActivity with the failing result's code in the "code" extra, and does nothing when
 * context is null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun IpoListFragment.OpenLoginActivity(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val b = Bundle()
        b.putInt("code", result.code)
        intent.putExtras(b)
        it.startActivity(intent)
    }
}
