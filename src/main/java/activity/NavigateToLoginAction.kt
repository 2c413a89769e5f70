/*
 * When a context is present, opens LoginActivity with the result's code in a bundle under "code";
 * with a null context nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class NavigateToLoginAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {
  fun run() {
    context?.let {
      val loginIntent = Intent(this.context, LoginActivity::class.java)
      val bundle = Bundle()
      bundle.putInt("code", result.code)
      loginIntent.putExtras(bundle)
      context.startActivity(loginIntent)
    }
  }
}
