package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * Null context starts nothing; otherwise LoginActivity receives the response code as "code".
 */
suspend fun LoginRedirect(context: Context?, result:HttpResult<*>) = context?.let{ mContext ->
    val intent =  Intent(mContext, LoginActivity::class.java)
    val b = Bundle()
    b.putInt("code",result.code)
    intent.putExtras(b)
    mContext.startActivity(intent)
}
