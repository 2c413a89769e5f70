/*
 * Every value except the device id is read fresh from Build or BuildConfig on each call; the id is
 * the only state, kept in Hawk.
 */
package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.meldatro.BuildConfig
import com.orhanobut.hawk.Hawk
import java.util.UUID

/**
 * What the app tells about the device and itself (request headers, version checks), and the
 * device features it uses: notifications, biometrics.
 */
object DeviceInfoUtils {

    /**
     * Returns the object itself, for callers that go through an instance.
     */
    @JvmStatic
    val instance: DeviceInfoUtils
        get() = this

    /**
     * A null brand gives an empty string, so callers always get a non-null string; deviceModel
     * does the same for the model.
     */
    @JvmStatic
    val deviceBrand: String
        get() = Build.BRAND ?: ""

    @JvmStatic
    val deviceModel: String
        get() = Build.MODEL ?: ""

    /**
     * The getter is renamed on the JVM so it does not clash with isAndroidQOrLater(); both are
     * true from API 29 (Android 10) on.
     */
    @get:JvmName("androidQOrLater")
    val isAndroidQOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isAndroidQOrLater(): Boolean = isAndroidQOrLater

    @JvmStatic
    fun getOsVersion(): String = "Android " + Build.VERSION.RELEASE

    @JvmStatic
    fun getAppVersionName(): String = BuildConfig.VERSION_NAME

    /**
     * The id sent as X-Custom-Device-Id: kept in Hawk "deviceToken" once the user accepts the
     * privacy policy, and made once per install.
     */
    @JvmStatic
    fun saveDeviceToken() {
        // Only a blank id is replaced, so the first id made is kept; it is a random UUID without
        // hyphens, 32 hex characters.
        if (Hawk.get("deviceToken", "").isBlank()) {
            Hawk.put("deviceToken", UUID.randomUUID().toString().replace("-", ""))
        }
    }

    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic
    fun openAppDetailsSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Weak biometrics count; no hardware or nothing enrolled gives false.
     */
    @JvmStatic
    fun hasBiometricEnrolled(context: Context): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    @JvmStatic
    fun showBiometricPrompt(fragmentActivity: FragmentActivity, title: String, callback: BiometricPrompt.AuthenticationCallback) {
        // A negative button text is required when only biometrics are allowed; the system's Cancel
        // text is used.
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(fragmentActivity.getString(android.R.string.cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()
        // The callback runs on the main thread.
        BiometricPrompt(fragmentActivity, ContextCompat.getMainExecutor(fragmentActivity), callback).authenticate(info)
    }
}
