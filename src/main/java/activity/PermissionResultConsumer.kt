package activity

import android.content.Intent
import androidx.core.content.FileProvider
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import utils.MediaFiles

internal class PermissionResultConsumer(
    private val permissions: Array<String>,
    private val activity: PersonDataActivity,
) : Consumer<Permission> {
    // Opens the camera once the first requested permission has been granted.
    fun handlePermission(p: Permission) {
        // Acts only when the permission is granted and its name equals the first requested
        // permission. Any other result is ignored.
        p.takeIf(Permission::granted)?.takeIf { permission: Permission ->
            permission.name == permissions.first()
        }?.let {
            PersonDataActivity.setCameraPath(activity, MediaFiles.createPicturePath(activity))
            // The path is read back, and a null path skips the camera launch.
            val fileUrl = PersonDataActivity.getCameraPath(activity)
            if (fileUrl != null) {
                val file: File = File(fileUrl)
                // The authority is the package name plus ".provider" and must match the app's
                // declared FileProvider.
                val authority: String = activity.packageName + ".provider"
                PersonDataActivity.setPhotoUri(activity, FileProvider.getUriForFile(activity, authority, file))
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.putExtra("output", PersonDataActivity.getPhotoUri(activity))
                // Request code 300 identifies this capture when its result returns.
                activity.startActivityForResult(intent, 300)
            }
        }
    }

    override fun accept(permission: Permission) {
        handlePermission(permission)
    }
}
