package activity

fun clearSmsInput(activity: SMSCodeActivity) {
    activity.binding.codeInput.setText("")
    // Puts the cursor at the start of the now empty field.
    activity.binding.codeInput.setSelection(0)
}
