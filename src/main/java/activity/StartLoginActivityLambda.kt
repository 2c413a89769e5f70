/*
 * Opens the login screen and passes the result's code in the extras under "code". It does nothing
 * when no context is given.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class StartLoginActivityLambda(
  private val context: Context?,
  private val result: HttpResult<*>,
) {
  suspend operator fun invoke(): Unit? {
    return context?.let {
      val intent = Intent(context, LoginActivity::class.java)
      val bundle = Bundle()
      bundle.putInt("code", result.code)
      intent.putExtras(bundle)
      it.startActivity(intent)
    }
  }
}
