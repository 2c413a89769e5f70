/*
 * Builds a new CangAdapter with a null argument on every invocation.
 */
package activity

import adapter.CangAdapter

internal object CangAdapterFactory : () -> CangAdapter {

    override fun invoke(): CangAdapter {
        return CangAdapter(null)
    }

}
