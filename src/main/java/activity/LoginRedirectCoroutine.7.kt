/*
 * Opens LoginActivity from the given context, passing the result code under the extra key "code";
 * a null context does nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun LoginRedirectCoroutine(context: Context?,result:HttpResult<*>){
    context?.let {
        val i= Intent(context,LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code",result.code)
        i.putExtras(bundle)
        context.startActivity(i)
    }


}
