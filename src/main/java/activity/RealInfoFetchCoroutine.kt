package activity

import android.content.Context
import bean.HttpResult
import bean.RealInfoBean
import http.ApiClientFactory
import http.apiCall

/**
 * Asks whether the trading account still needs its real-name (KYC) details. Error codes are
 * handled by apiCall; the result always goes back to the caller.
 */
suspend fun RealInfoFetchCoroutine(context: Context): HttpResult<RealInfoBean> =
    apiCall(context) { ApiClientFactory.getApi(context).getRealInfoRequirement() }
