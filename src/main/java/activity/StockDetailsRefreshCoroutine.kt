package activity

fun StockDetailsActivity.refreshStockDetails() {
        // Does nothing unless the pager is on item 0.
        if (getBindingView().viewPager.currentItem == 0) {
            getBindingView().refreshLayout.finishRefresh(false)
        }
    }
