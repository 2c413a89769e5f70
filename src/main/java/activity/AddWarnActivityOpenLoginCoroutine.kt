/*
 * Starts LoginActivity, passing the HttpResult's code in a bundle under "code"; with a null
 * context nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

fun AddWarnActivity.openLoginCoroutine(
    context: Context?,
    res: HttpResult<*>,
) {
    context?.apply {

        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", res.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
