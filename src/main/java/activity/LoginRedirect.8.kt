/*
 * If there is a context, opens LoginActivity with the result's code in its extras under "code". A
 * null receiver does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

fun Context?.loginRedirect(resultData: HttpResult<*>) {
    this?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", resultData.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
