/*
 * Opens the login screen from a search activity and passes the failed response's code as the
 * bundle extra "code". Nothing happens when no context is given.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 启动登录界面
 * @param context
 */
suspend fun SearchActivity.OpenLoginWithCode(context: Context?, result: HttpResult<*>) {

    if (context != null) {
        val intent6 = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent6.putExtras(bundle)
        context.startActivity(intent6)
    }

}
