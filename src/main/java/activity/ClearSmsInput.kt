/*
 * Empties the activity's OTP input field and moves the cursor to its start.
 */
package activity

fun clearSmsInput(activity: SMSCodeActivity) {
    activity.getBindingView().otpInput.setText("")
    activity.getBindingView().otpInput.setSelection(0)
}
