/*
 * Cancels any pending message 3 and, while the fragment is shown, reposts it 6000 ms later.
 */
package fragment

internal fun HandlerRestartLambda(fragment: MarketOverviewFragment2) {
    fragment.handler?.let {
        it.removeMessages(3)
    }
    if(fragment.isShow){
        fragment.handler?.let {
            it.sendEmptyMessageDelayed(3,6000)
        }
    }
}
