package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

    suspend fun LoginRedirectCoroutine(context: Context?, httpResult: HttpResult<*>) {
        // With a null context nothing happens, with no navigation and no error.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            // LoginActivity receives the failing code under "code".
            bundle.putInt("code", httpResult.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
