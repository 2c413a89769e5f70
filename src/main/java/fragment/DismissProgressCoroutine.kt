/*
 * Dismisses the progress dialog of any BaseFragment, whatever its type argument.
 */
package fragment

import base.BaseFragment

class DismissProgressCoroutine(private val fragment: BaseFragment<*>) {
    suspend operator fun invoke() {
        fragment.dismissProgressDialog()
    }
}
