package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

private fun LoginRedirectLambda(context: Context?, ret: HttpResult<*>) {
    // A null context does nothing; the code is passed on to the login screen.
    context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", ret.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
