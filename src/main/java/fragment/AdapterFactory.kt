/*
 * Supplies a new MarketDownListAdapter, built with a null argument, on each invocation.
 */
package fragment

import adapter.MarketDownListAdapter

internal object AdapterFactory : () -> MarketDownListAdapter {
    override fun invoke(): MarketDownListAdapter = MarketDownListAdapter(null)
}
