package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**
 * A null context starts nothing; the result code reaches LoginActivity under "code".
 */
suspend fun  LoginRedirect(context: Context?, result: HttpResult<*>){
    context?.startActivity(
        Intent(
            context,
            LoginActivity::class.java
        ).apply {
            putExtras(Bundle().apply {
                putInt("code", result.code)
            })
        })
}
