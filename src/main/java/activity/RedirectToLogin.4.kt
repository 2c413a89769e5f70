/*
 * Opens LoginActivity with the failing result's code in the extras under the key "code"; with a
 * null context nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal fun redirectToLogin(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle().also { bundle -> bundle.putInt("code", result.code) }
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
