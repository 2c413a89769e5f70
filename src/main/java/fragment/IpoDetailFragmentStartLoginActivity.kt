/*
 * Opens LoginActivity from the given context, passing the result's code under the "code" extra. It
 * does nothing when the context is null.
 */
package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun IpoDetailFragment.StartLoginActivity(
    mContext: Context?,
    result: HttpResult<*>
) {
    mContext?.run {
        val intent = Intent(mContext, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }

}
