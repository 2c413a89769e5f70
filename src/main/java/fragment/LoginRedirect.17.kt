package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * With a null context nothing starts and null is returned; the result code travels as "code".
 */
internal fun redirectToLogin(context: Context?, result: HttpResult<*>): Unit? =
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle().apply { putInt("code", result.code) }
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
