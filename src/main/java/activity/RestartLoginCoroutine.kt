/*
 * Opens LoginActivity and passes the failing result's code under the extra "code", which is 401
 * from the login request. A null context makes it do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/*
* 特殊处理登录逻辑
* */

suspend fun RestartLoginCoroutine(context: Context?, t: HttpResult<*>) {
    if (context == null) {
        return
    }
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", t.code)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
