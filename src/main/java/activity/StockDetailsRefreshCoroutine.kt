package activity

fun StockDetailsActivity.refreshStockDetails() {
        // Does nothing unless S2 is on item 0.
        if (binding.S2.currentItem == 0) {
            binding.O.b(false)
        }
    }
