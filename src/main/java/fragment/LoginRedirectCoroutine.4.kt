package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun loginRedirectCoroutine(context: Context?, result: HttpResult<*>) {
    // Nothing happens on a null context. Otherwise the result code goes to LoginActivity as the
    // "code" extra.
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
