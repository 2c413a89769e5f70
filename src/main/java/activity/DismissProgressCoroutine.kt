/*
 * Suspending invokable that only calls the held activity's dismissProgressDialog.
 */
package activity

import base.BaseActivity

class DismissProgressCoroutine(private val activity: BaseActivity<*>) {
    suspend operator fun invoke() {
        activity.dismissProgressDialog()
    }
}
