/*
 * Handles the add-option response on the fragment. It always closes the progress dialog first.
 * Only on code 1 does it record the returned optionId on stockDetails, restyle the arrow and
 * secondary text, and show a message.
 */
package fragment

import bean.AddOptionBean
import bean.HttpResult
import com.meldatro.R
import utils.CommonUtils
import utils.FormatUtils

suspend fun IpoDetailFragment.AddOptionResultUpdate(result: HttpResult<AddOptionBean>) {
    // 添加自选股响应成功，弹出提示框
    dismissProgressDialog()
    if (result.code == 1) {
        val stockBean = stockDetails
        if (stockBean != null) {
            //防止空指针出现状态不对
            stockBean.optionId = result.data?.optionId ?: "0"
        }
        this.getBindView().arrowImage.background = CommonUtils.getDrawable2(this@AddOptionResultUpdate.getMContext(), R.drawable.X9)
        this.getBindView().secondInfoText.setTextColor(CommonUtils.getSkinColor(this@AddOptionResultUpdate.getMContext(), R.color.V3))
        FormatUtils.showMessage(CommonUtils.getString(this@AddOptionResultUpdate.getMContext(), R.string.No))
    }}
