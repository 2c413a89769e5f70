package activity

import base.BaseActivity
import bean.CounterBean
import utils.LogUtils
import views.decoration.util.ViewUtil

/**
 * 账户列表接口回调：保存返回的 CounterBean 列表，并弹出 showAccountSwitchDialog2
 */
class AccountSwitchCallback2(
    private val activity: TrsFirmBargainActivity
) : BaseActivity.OnApiCallBack<List<CounterBean>> {
    override suspend fun onSuccess(result: List<CounterBean>) {
        // Stored first because the dialog below reads the list back from activity.counterList.
        activity.counterList = result.toMutableList()
        LogUtils.d("TradeFragment,弹窗显示列表...")
        ViewUtil.showAccountSwitchDialog2(
            activity.getAccountNo(),
            activity.counterList,
            activity.context,
            AccountSwitchListener(activity)
        )
    }

    override fun onError() {
        // 错误不做处理
    }
}
