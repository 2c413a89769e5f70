/*
 * Opens LoginActivity and passes the response code in a bundle under the key "code". When the
 * context is null, nothing is started.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

suspend fun TrsFirmBargainActivity.loginRedirectTask(context: Context?, result: HttpResult<Any>) {
    context?.apply {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
