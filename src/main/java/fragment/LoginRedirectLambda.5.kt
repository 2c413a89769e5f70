package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

/**
 * Opens LoginActivity and passes the result code under the "code" extra.
 */
fun loginRedirectLambda(context: Context?, result: HttpResult): suspend CoroutineScope.() -> Unit? = {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        } else {
            // A null context starts nothing, so the block yields null.
            null
        }
    }
