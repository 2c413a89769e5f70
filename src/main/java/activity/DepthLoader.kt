package activity

import com.scwang.smart.refresh.layout.api.RefreshLayout
internal class DepthLoader(private val activity: MaiPanActivity) {

    operator fun invoke(): RefreshLayout {
        // Calls load with false on the activity's refresh layout and returns what it returns.
        return MaiPanActivity.bindingOf(activity).refresh.load(false)
    }
}
