/*
 * Singleton factory that returns a new OptionalEditAdapter, built with null, on each call.
 */
package activity

import adapter.OptionalEditAdapter

object AdapterFactory : () -> OptionalEditAdapter {
    override fun invoke() = OptionalEditAdapter(null)
}
