package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun loginRedirect(context: Context?, result: HttpResult) {
    // A null context skips the redirect entirely.
    if (context != null) {
        val intent: Intent = Intent(context, LoginActivity::class.java)
        val bundle: Bundle = Bundle()
        // The login screen receives the server result code under "code".
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
