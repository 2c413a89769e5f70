/*
 * Supplies a fresh LsSearchListAdapter, built with null, each time the provider is invoked.
 */
package activity

import adapter.LsSearchListAdapter

/**
 * 创建 LsSearchListAdapter。
 */
internal object LsSearchListAdapterProvider : () -> LsSearchListAdapter {
    override fun invoke(): LsSearchListAdapter = LsSearchListAdapter(null)
}
