package fragment

suspend fun PaymentRecordPageFragment.showMessage(message: String) {
    // Pass-through: the message ends up in CommonUtils.logDebug via showToastMessage.
    showToastMessage(message)
}
