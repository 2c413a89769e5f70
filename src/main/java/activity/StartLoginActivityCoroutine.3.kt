/*
 * Opens LoginActivity carrying the result's code under key code; a null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun startLoginActivityCoroutine(context: Context?, result: HttpResult<out Any?>?) {
    if (context == null) return
    val mIntent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    // A null result throws here from !!.
    bundle.putInt("code",result!!.code)
    mIntent.putExtras(bundle)
    context.startActivity(mIntent)
}
