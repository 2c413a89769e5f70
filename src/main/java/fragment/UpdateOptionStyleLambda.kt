/*
 * Re-arranges the adapter's current items, posts an OptionStyleEvent for the market type and, for
 * style 1, queues handler message 4.
 */
package fragment

import event.OptionStyleEvent
import org.greenrobot.eventbus.EventBus

class UpdateOptionStyleLambda(
    private val owner: OptionFragment,
    private val style: Int
) {

    fun invoke() {
        val optionAdapter = owner.getBindView().optionView.optionAdapter
        optionAdapter.setList(
            owner.arrangeOptions(optionAdapter.data)
        )
        EventBus.getDefault().post(OptionStyleEvent(owner.marketType, style))
        if (style == 1) {
            // Removing any pending message 4 first leaves a single delayed message queued when
            // calls repeat.
            owner.handler?.removeMessages(4)
            owner.handler?.sendEmptyMessageDelayed(4, 50)
        }
    }

}
