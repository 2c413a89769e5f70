/*
 * Opens LoginActivity from a nullable Context, passing the result's code as the "code" extra; a
 * null receiver does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun Context?.LoginRedirect(result: HttpResult<*>) {
	if (this != null) {
		val intent = Intent(this, LoginActivity::class.java)
		val bundle = Bundle().apply {
			this.putInt("code", result.code)
		}
		intent.putExtras(bundle)
		startActivity(intent)
	}
}
