package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/** 跳转登录页，并带上返回结果的状态码 */
 fun loginRedirect(context: Context?, result: HttpResult<*>) {
    // A null context skips the redirect. The code extra carries the triggering status.
    context?.run {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
