package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun LoginRedirect(context: Context?, result: HttpResult<*>, ): Unit? {
    // A null context launches nothing and returns null; LoginActivity receives the response code
    // as "code".
    return context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
