/*
 * Creates a new SearchListAdapter with a null argument on each invoke call.
 */
package activity

import adapter.SearchListAdapter

/**
 * 创建 SearchListAdapter。
 */
internal object SearchListAdapterProvider : () -> SearchListAdapter {
    override fun invoke(): SearchListAdapter = SearchListAdapter(null)
}
