/*
 * Factory object that builds a new StockStore on every invocation.
 */
package fragment

import utils.StockStore

internal object SingletonFactoryLambda : () -> StockStore {
    override fun invoke(): StockStore {
        return StockStore()
    }
}
