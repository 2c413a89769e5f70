package activity

import app.UserCache
import bean.HttpResult
import bean.UserBean
import com.meldatro.R
import utils.CommonUtils

/**
 * After the user info is saved, the Me tab shows the fetched user (ending its pull-to-refresh) and
 * the account tab label follows the user's open state, as onResume sets it.
 */
fun UserInfoResultCoroutine(result: HttpResult<UserBean>, context: MainActivity) {
    context.getTradeFragment().setUser(result.data)
    UserInfoFailCoroutine(context)
}

/**
 * A failed fetch keeps the saved user, so the label follows that user's open state.
 */
fun UserInfoFailCoroutine(context: MainActivity) {
    context.getBindingView().tabFour.setText(
        CommonUtils.getString(context, if (UserCache.isOpen()) R.string.sb else R.string.Yb)
    )
}
