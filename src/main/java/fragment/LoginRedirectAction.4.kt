package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

// 跳转登录页，并带上返回码
internal suspend fun LoginRedirectAction(context: Context?, result: HttpResult<*>) {
    // With a null context nothing happens.
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        // The result code goes under "code" for the login screen to read.
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
