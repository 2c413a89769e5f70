/*
 * Opens LoginActivity, passing the result's code in a bundle under "code".
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

// 跳转到登录页面
fun startLoginActivity(context: Context?, result: HttpResult<*>) {
    // A null context does nothing, and no activity starts.
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
