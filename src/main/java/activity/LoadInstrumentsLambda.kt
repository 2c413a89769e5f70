/*
 * Puts the instruments string into a JSON params object and runs the batch request on
 * Dispatchers.Default. It then passes the result, success or failure, to the activity on the main
 * thread.
 */
package activity

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadInstrumentsLambda(
        private val instruments: String,
        private val activity: OptionLandActivity
) {
    suspend operator fun invoke() {
        val params = JSONObject()
        params.put("instruments", instruments)
        val result = withContext(Dispatchers.Default) {
            InstrumentsRequestHandler(activity, activity, params).invoke()
        }
        withContext(Dispatchers.Main) { activity.DismissDialogAndRestartTask(result) }
    }
}
