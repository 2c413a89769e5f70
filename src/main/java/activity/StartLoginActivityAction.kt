/*
 * Opens LoginActivity and puts the failed result's code into its extras under "code"; nothing
 * happens when the context is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun startLoginActivityAction(
    context: Context?,
    result: HttpResult<*>
) {
    // Inside apply the context is the receiver, so startActivity is called on it and the null case
    // skips the whole block.
    context?.apply {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle().apply { putInt("code", result.code) }
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
