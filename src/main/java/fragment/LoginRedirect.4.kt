package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun loginRedirect(context: Context?, result: HttpResult<*>) {
    // Without a context no activity can start, so nothing happens.
    if (context == null) return
    val intent = Intent(context, LoginActivity::class.java).apply {
        putExtras(Bundle().apply {
            putInt("code", result.code)
        })
    }
    context.startActivity(intent)
}
