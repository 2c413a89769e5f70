/*
 * Handles an IPO request result. It first closes the progress dialog. Code 1 opens the record list
 * if already subscribed, or else the subscribe screen carrying the bean. Code 402 logs out of
 * trading and returns to the main screen.
 */
package fragment

import activity.IPORecordListActivity
import activity.IPOSubscribeActivity
import activity.MainActivity

import android.os.Bundle

import bean.HttpResult
import bean.IPOBean

import views.decoration.util.ViewUtil

suspend fun IpoResultHandler(fragment: IpoListFragment, result: HttpResult<Any>, bean: IPOBean){
    fragment.dismissProgressDialog()
    // Any other code only closes the dialog.
    when (result.code) {
        1 -> {
            if (bean.isSubscribe) {
                fragment.startActivity(IPORecordListActivity::class.java)
            } else {
                fragment.startActivity(IPOSubscribeActivity::class.java, Bundle().apply {
                    putSerializable("bean", bean)
                })
            }
        }
        402 -> {
            ViewUtil.tradeLogout()
            fragment.startActivity(
                MainActivity::class.java, Bundle()
                    .apply {
                        putInt("type", 3)
                        putBoolean("isSkip", true)
                    }
            )
            // Finishing the host activity drops this screen behind the main one.
            fragment.activity?.finish()
        }
    }
}
