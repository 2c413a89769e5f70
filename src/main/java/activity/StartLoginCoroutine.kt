/*
 * With a non-null context, starts LoginActivity, passing the result's code as the Int extra
 * "code"; with a null context, invoke does nothing.
 */
package activity

import android.content.Context
import android.os.Bundle
import bean.HttpResult
import android.content.Intent

class StartLoginCoroutine(private val context: Context?, private val result: HttpResult<*>) {
    suspend operator fun invoke() {
        context?.apply {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtras(Bundle().apply { putInt("code", result.code) })
            startActivity(intent)
        }
    }
}
