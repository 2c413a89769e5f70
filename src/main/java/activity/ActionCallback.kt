/*
 * Forwards MineFragment refresh requests to the owning MainActivity, which reloads user info.
 */
package activity

import fragment.MineFragment

class ActionCallback(private val activity: MainActivity) : MineFragment.RefreshListener {
    
    override fun onRefresh() {
        activity.loadUserInfo()
    }
}
