package http

import android.content.Context
import app.UserCache
import bean.HttpResult
import bean.LoginBean
import com.alibaba.fastjson.JSONObject

/**
 * LoginActivity's requests, each on the encrypted client and through apiCall's handling of error
 * codes. A successful login saves the user and its token.
 */
class BaseApi private constructor() {

    suspend fun passwordLogin(context: Context, params: JSONObject): HttpResult<LoginBean> =
        apiCall(context) { ApiClientFactory.getApiOrEncrypted(context, true).userLogin(params) }.also { saveUser(it) }

    suspend fun mobileLogin(context: Context, params: JSONObject): HttpResult<LoginBean> =
        apiCall(context) { ApiClientFactory.getApiOrEncrypted(context, true).mobileLogin(params) }.also { saveUser(it) }

    suspend fun captchaNewSend(context: Context, params: JSONObject): HttpResult<Any> =
        apiCall(context) { ApiClientFactory.getApiOrEncrypted(context, true).sendMobileSms(params) }

    private fun saveUser(result: HttpResult<LoginBean>) {
        if (result.code == 1) UserCache.saveUser(result.data?.userinfo)
    }

    companion object {
        private val instance = BaseApi()

        @JvmStatic
        fun getInstance(): BaseApi = instance
    }
}
