package fragment

private fun HandlerRestartLambda(fragment: MarketOverviewFragment2) {
    fragment.handlerOf()?.let {
        // Clearing first leaves at most one pending message 3.
        it.removeMessages(3)
    }
    if(fragment.isShow){
        fragment.handlerOf()?.let {
            it.sendEmptyMessageDelayed(3,6000)
        }
    }
}
