/*
 * Forwards each completed OTP string from SkinOtpView straight to the activity's applyPrice.
 */
package activity

import views.skinView.SkinOtpView

class OtpCompletionAdapter(private val activity: TrsFirmBargainActivity) :
    SkinOtpView.OnOtpCompletionListener {
    override fun onOtpCompleted(otp: String) {
        activity.applyPrice(otp)
    }
}
