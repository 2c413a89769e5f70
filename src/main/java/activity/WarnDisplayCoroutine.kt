package activity

import android.os.Message
import bean.HttpResult
import bean.QuoteBean
import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

internal fun AddWarnActivity.WarnDisplayCoroutine(result: HttpResult<QuoteBean>): suspend CoroutineScope.() -> Unit = {
    bindQuote(result.data)
    // A blank warn id counts as "0"
    if (warnId.ifBlank { "0" } != "0" && !flag) {
        // Set before the removal, so later quote results never call removeWarn again.
        flag = true
        removeWarn()
    }
    if (CommonUtils.hasBalance(market)) {
        val msg = Message()
        msg.what = 1
        // Message 1 is sent after 3 seconds; nothing is sent when handler is null.
        handler?.sendMessageDelayed(msg, 3000)
    }
    Unit
}
