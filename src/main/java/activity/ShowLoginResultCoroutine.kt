package activity

import app.UserCache
import bean.HttpResult
import bean.TrsAccountLoginResp
import com.orhanobut.hawk.Hawk

suspend fun ShowLoginResultCoroutine(activity: LoginTRSCounterActivity, result: HttpResult<TrsAccountLoginResp>) {

    activity.dismissProgressDialog()
    // Null data does nothing beyond dismissing the progress dialog.
    if (result.data != null) {
        if (result.data != null && result.data!!.isNeedSmsCheck) {
            // The isShowing checks keep the dialog from being shown twice.
            if (!activity.`声明一个对话框`.isShowing) {
                activity.`声明对话框标题`.setText(activity.`加载活动的实例`.`视图对象`.mobile)

                activity.`声明对话框输入框`.setText("")
                if (!activity.`声明一个对话框`.isShowing) {
                    activity.`布尔类型`(true)
                    activity.`声明一个对话框`.show()
                }
            }
        } else {
            // Resets the stored count to 5 before the token is saved.
            UserCache.saveFingerPasswordWrongCount(nCount = 5)
            if (UserCache.getFastLoginCounter() != 2) {
                Hawk.put("loginTrsCounterTime", System.currentTimeMillis())
            }

            val token = result.data!!.token
            activity.`将Token保存到缓存`(token)
            activity.finish()
        }
    }

}
