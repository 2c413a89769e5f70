/*
 * Opens LoginActivity and passes the result's code in a Bundle under the key "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun Context.openLoginWithCode(result: HttpResult<*>) {
    val intent = Intent(this, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    startActivity(intent)
}
