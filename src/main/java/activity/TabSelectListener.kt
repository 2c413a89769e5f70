/*
 * Implements both OnTabSelectListener callbacks as no-ops; subclasses override either as needed.
 */
package activity

import com.flyco.tablayout.listener.OnTabSelectListener
abstract class TabSelectListener : OnTabSelectListener {
    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
    }
}
