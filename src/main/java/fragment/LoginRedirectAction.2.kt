package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * Does nothing when context is null; passes result.code to LoginActivity as "code".
 */
private suspend fun LoginRedirectAction(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val mbundle = Bundle()
        mbundle.putInt("code", result.code)
        intent.putExtras(mbundle)
        it.startActivity(intent)
    }
}
