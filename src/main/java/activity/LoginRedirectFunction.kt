/*
 * Starts LoginActivity with the result's code in a "code" extra. With a null context it does
 * nothing at all.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun LoginRedirectFunction(context: Context?, act: HttpResult<*>) {
    context?.let {
        val i = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", act.code)
        i.putExtras(bundle)
        context.startActivity(i)
    }
}
