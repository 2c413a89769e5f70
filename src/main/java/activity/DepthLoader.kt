package activity

import com.scwang.smart.refresh.layout.api.RefreshLayout
internal class DepthLoader(private val activity: MaiPanActivity) {

    operator fun invoke(): RefreshLayout {
        // Ends the refresh of the activity's refresh layout as failed and returns the layout.
        return activity.getBindingView().refreshLayout.finishRefresh(false)
    }
}
