/*
 * Builds a new WarrantsAdapter, passing null, each time it is invoked.
 */
package fragment

import adapter.WarrantsAdapter

class WarrantsAdapterFactory : () -> WarrantsAdapter {
    override fun invoke(): WarrantsAdapter =
        WarrantsAdapter(null)
}
