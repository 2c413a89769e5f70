/*
 * Opens LoginActivity and passes the result's code as the "code" extra. Nothing happens when the
 * context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class OptionLandActivityQCA(
	private val context: Context?,
	private val result: HttpResult<*>
) {
	suspend operator fun invoke() {
		if (context != null) {
			val intent = Intent(context, LoginActivity::class.java)
			val bundle = Bundle()
			bundle.putInt("code", result.code)
			intent.putExtras(bundle)
			context.startActivity(intent)
		}
	}
}
