/*
 * Refreshes the inputName field of SimulateFirmBargainActivity from its deal number, reading all
 * state through the activity's static getters.
 */
package activity

import com.meldatro.R
import utils.CommonUtils

fun updateCounterHintCoroutine(activity: SimulateFirmBargainActivity){
    // 方向为1时不更新输入框
    if (SimulateFirmBargainActivity.getDirection(activity) == 1) return
    // When changeNum is 1 the text itself becomes dealNum; otherwise only the hint changes.
    if (SimulateFirmBargainActivity.getChangeNum(activity) == 1) {
        SimulateFirmBargainActivity.getBinding(activity).inputName.setText(SimulateFirmBargainActivity.getDealNum(activity).toString())
    }
    SimulateFirmBargainActivity.getBinding(activity).inputName.hint = CommonUtils.getStringFormat(activity,R.string.ert_hint, SimulateFirmBargainActivity.getDealNum(activity).toString() + "")
}
