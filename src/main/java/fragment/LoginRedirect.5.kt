package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转登录页
 */
suspend fun LoginRedirect(context: Context?, result: HttpResult): Unit? = context?.let {
    // A null context skips this whole block, so the function returns null instead of Unit.
    val intent = Intent(it, LoginActivity::class.java)
    val bundle = Bundle()
    // The server result code is passed under the extra key "code".
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    it.startActivity(intent)
}
