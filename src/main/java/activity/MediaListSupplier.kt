/*
 * A function object that returns a new, empty LocalMedia list on every call.
 */
package activity

import bean.LocalMedia

internal object MediaListSupplier : () -> ArrayList<LocalMedia> {
    override fun invoke(): ArrayList<LocalMedia> {
        return ArrayList()
    }
}
