/*
 * Supplies a new, empty MXBean list each time it is invoked.
 */
package fragment

import bean.MXBean

internal object ArrayListSupplier: () -> ArrayList<MXBean> {
    override fun invoke(): ArrayList<MXBean> {
        return ArrayList()
    }
}
