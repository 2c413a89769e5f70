package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * Does nothing when context is null; LoginActivity gets the result code under "code".
 */
fun  OpenLoginActivity(context: Context?,result:HttpResult<*>){
    context?.let {
        val intent=Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
