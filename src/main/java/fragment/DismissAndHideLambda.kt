/*
 * Dismisses the fragment's progress dialog, hides its lottie view, then calls its logoutByType
 * with 2.
 */
package fragment

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DismissAndHideLambda(
    private val fragment: TradeFragment2
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.dismissProgressDialog()
        fragment.getBindView().lottieView.visibility = View.GONE
        fragment.logoutByType(2)
    }
}
