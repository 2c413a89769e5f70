/*
 * Copies a returned UserBean into PersonDataActivity's name, avatar and status views. When data is
 * null, nothing on the screen changes.
 */
package activity

import bean.HttpResult
import bean.UserBean
import com.meldatro.R
import utils.CommonUtils

internal class UpdateUserInfoLambda(val result: HttpResult<UserBean>, val activity: PersonDataActivity) {
    fun invoke() {
        result.data?.let { model ->
            activity.imageUrl = model.nickname
            // imageUrl is set to the nickname, and nameView shows it.
            activity.binding.nameView.setText(activity.imageUrl)

            CommonUtils.instance.loadCircleUrl(activity.binding.avatarView, model.avatar)
            // A sex of 0 selects R.string.fr, 1 selects R.string.Dd, and any other value, such as
            // 2, selects R.string.yq.
            if (model.sex == 0) {
                activity.binding.statusView.setText(CommonUtils.getString(activity, R.string.fr))
            } else {
                activity.binding.statusView.setText(CommonUtils.getString(activity, if (model.sex == 1) R.string.Dd else R.string.yq))
            }
        }
    }
}
