/*
 * Builds a new SimulateCangAdapter with a null argument per invocation.
 */
package activity

import adapter.SimulateCangAdapter

internal object SimulateCangAdapterFactory : () -> SimulateCangAdapter {
    override fun invoke(): SimulateCangAdapter {
        return SimulateCangAdapter(null)
    }
}
