package fragment

import kotlinx.coroutines.CoroutineScope
import q5.f_2

internal class ProgressDismissCoroutine(
    private val fragment: SimulateAssetFragment
) : suspend (CoroutineScope) -> f_2 {

    override suspend fun invoke(scope: CoroutineScope): f_2 {
        fragment.dismissProgressDialog()
        // Whatever b(false) returns becomes this coroutine's result.
        return fragment.binding.refreshLayout.b(false)
    }
}
