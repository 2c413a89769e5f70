/*
 * Creates a new WarrantsAdapter with no initial data each time it is invoked.
 */
package activity

import adapter.WarrantsAdapter

internal object WarrantsAdapterFactory : () -> WarrantsAdapter {
    override fun invoke(): WarrantsAdapter = WarrantsAdapter(null)
}
