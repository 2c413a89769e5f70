/*
 * Opens LoginActivity from the given context, passing the result's code as the int extra "code".
 * Nothing happens when the context is null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OpenLoginActivity(
    private val context: Context?,
    private val result: HttpResult<out Any?>
) {

    operator fun invoke() {
        context?.let {
            val intent: Intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(
                "code",
                result.code
            )
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
