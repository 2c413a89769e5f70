/*
 * Creates a new SearchListAdapter with no initial data each time it is invoked.
 */
package activity

import adapter.SearchListAdapter

internal object SearchAdapterFactory : () -> SearchListAdapter {
    override fun invoke(): SearchListAdapter = SearchListAdapter(null)
}
