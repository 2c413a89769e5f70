package activity

import popWindow.CounterAccountPopWindow

internal class AccountSelectListener(private val activity: LoginCounterActivity): CounterAccountPopWindow.AccountCallback {
    /**
     * Puts the account id picked in the popup into the account field.
     */
    override fun providerUserName(accountId: String) {
        activity.binding.etAccount.mobile = accountId
    }
}
