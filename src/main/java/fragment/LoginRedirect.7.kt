package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

suspend fun LoginRedirect(context: Context?,result: HttpResult<*>){
   // A null context does nothing; the login screen receives the failing code under "code".
   context?.apply {
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code",result.code)
        intent.putExtras(bundle)
        this.startActivity(intent)
    }
}
