/*
 * After a failed login, resets the loading view to its start state and re-enables it. For code
 * 1010602 it also puts the result message into the activity's popup and shows it.
 */
package activity

import bean.HttpResult
import bean.LoginBean

class LoginFailureAction (
    private val activity: LoginActivity,
    private val result: HttpResult<LoginBean> // 结果
) {

    /**
     * 登录失败的操作。
     * 显示登录失败的视图状态，并根据结果决定是否显示弹窗。
     */
    fun invoke() {
        activity.getBindingView().loadingView.backToStart()
        activity.getBindingView().loadingView.isEnabled = true

        // 返回码为1010602时显示弹窗
        if (result.code == 1010602) {
            activity.logoffPopWindow.setMessage(result.msg)
            activity.logoffPopWindow.showPopupWindow()
        }
    }
}
