/*
 * Writes the account id picked in the account popup into the binding's accountView mobile field.
 */
package activity

import popWindow.CounterAccountPopWindow

internal class AccountSelectListener(private val activity: LoginCounterActivity): CounterAccountPopWindow.AccountCallback {
    override fun onSelect(accountId: String) {
        activity.getBindingView().accountView.mobile = accountId
    }
}
