/*
 * Opens LoginActivity with the response code in an extras bundle under "code", and does nothing
 * when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun StartLoginActivity(it: Context?, result: HttpResult<*>) {
    it?.apply {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
