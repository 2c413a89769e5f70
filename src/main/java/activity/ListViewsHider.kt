/*
 * Hides the shadow container and bold title, removing their layout space.
 */
package activity

import android.view.View

/**
 * 隐藏列表
 */
internal suspend fun SearchActivity.hideListViews() {
    getBindingView().shadowContainer.visibility = View.GONE
    getBindingView().boldTitle.visibility = View.GONE
}
