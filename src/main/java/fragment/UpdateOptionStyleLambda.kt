package fragment

import event.OptionStyleEvent
import org.greenrobot.eventbus.EventBus

class UpdateOptionStyleLambda(
    private val owner: OptionListFragment,
    private val style: Int
) {

    fun invoke() {
        val optionAdapter = OptionListFragment.getBinding(owner).optionBinding.optionAdapter
        // Rebuilds the adapter list from its current data before the style event is posted.
        optionAdapter.setList(
            OptionListFragment.rebuildOptions(
                owner,
                OptionListFragment.getBinding(owner).optionBinding.optionAdapter.data
            )
        )
        EventBus.getDefault().post(OptionStyleEvent(OptionListFragment.getMarketTypeOf(owner), style))
        if (style == 1) {
            // Dropping pending message 4 first leaves one queued send, 50 ms after the latest
            // call.
            OptionListFragment.getHandler(owner)?.removeMessages(4)
            OptionListFragment.getHandler(owner)?.sendEmptyMessageDelayed(4, 50)
        }
    }

}
