/*
 * When a context is given, starts LoginActivity with the HttpResult's code in an extras Bundle
 * under the key "code". With a null context, nothing happens.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.OpenLoginTask(activity: Context?,
                                            httpResult: HttpResult<*>
) {
    if (activity != null) {
        val intent1 = Intent(activity, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", httpResult.code)
        intent1.putExtras(bundle)
        activity.startActivity(intent1)
    }
}
