/*
 * When invoked, dismisses the fragment's progress dialog and finishes its refresh layout as
 * unsuccessful, returning the layout that finishRefresh gives back.
 */
package fragment

import kotlinx.coroutines.CoroutineScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
internal class ProgressDismissCoroutine(
    private val fragment: SimulateAssetFragment
) : suspend (CoroutineScope) -> RefreshLayout {

    override suspend fun invoke(scope: CoroutineScope): RefreshLayout {
        fragment.dismissProgressDialog()
        return fragment.getBindView().refreshLayout.finishRefresh(false)
    }
}
