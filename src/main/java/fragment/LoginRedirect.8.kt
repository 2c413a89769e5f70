package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult
import bean.IPOBean
import bean.PageListBean

/**
 * Does nothing when context is null. Otherwise it passes the error code to the login screen under
 * "code".
 */
fun LoginRedirect(context: Context?, result: HttpResult<PageListBean<IPOBean>>) {
    context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val b = Bundle()
        b.putInt("code", result.code)
        intent.putExtras(b)
        context.startActivity(intent)
    }
}
