/*
 * Lets the user change the profile picture, nickname and gender, sends each change to the server
 * and then redraws the page. onClick starts AlbumActivity, the camera permission request or
 * NickNameActivity, or opens the gender popup. Their answers come back through onActivityResult or
 * chooseSex. A new picture fills selectedImages and goes through upload, while a gender choice
 * goes straight to submitPersonData. Network work runs in lifecycleScope on Dispatchers.IO, and
 * each view update switches back to Dispatchers.Main.
 */
package activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.LocalMedia
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.ProfileBinding
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.SexPopWindow

/**
 * Edit profile: the avatar (from the album or the camera, uploaded and then saved), the nickname
 * (NickNameActivity) and the gender (SexPopWindow). Every change is saved through
 * /user.v1/user/profile and the page then reloads the user index.
 */
@SuppressLint("CheckResult")
class PersonDataActivity(private val layoutRes: Int = R.layout.j) : BaseActivity<ProfileBinding>(),
    View.OnClickListener {

    /** The nickname shown, handed to NickNameActivity as "present". */
    var imageUrl: String? = ""

    /**
     * Holds the picture to upload. Each album or camera result replaces its whole content before
     * upload runs. The album gets a copy, so it cannot change this list directly.
     */
    private val selectedImages: ArrayList<LocalMedia> = ArrayList()
    /**
     * cameraPath and photoUri are written only through the companion setters. They are read only
     * when CAMERA_REQUEST returns, to build the LocalMedia that gets uploaded.
     */
    private var cameraPath: String? = null
    private var photoUri: Uri? = null

    /**
     * Built on the first tap of statusView, so the click listeners are attached once and the same
     * window is reused after that. If a view id is missing, that choice gets no listener.
     */
    private val sexPopWindow: SexPopWindow by lazy {
        SexPopWindow(this).also { window ->
            // The two choices of the gender window save 1 and 2; 0 stays "not set".
            window.findViewById<View>(R.id.Yj)?.setOnClickListener { chooseSex(window, 1) }
            window.findViewById<View>(R.id.Hj)?.setOnClickListener { chooseSex(window, 2) }
        }
    }

    val binding: ProfileBinding
        get() = bindingView

    /**
     * Returns the given activity's live list, not a copy, so any change a caller makes shows up in
     * selectedImages.
     */
    fun getSelectedImagesOf(activity: PersonDataActivity): ArrayList<LocalMedia> = activity.selectedImages

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.avatarView.setOnClickListener(this)
        bindingView.verifyIconView.setOnClickListener(this)
        bindingView.nameView.setOnClickListener(this)
        bindingView.statusView.setOnClickListener(this)
    }

    /**
     * Only code 1 updates the views. Any other code leaves the page as it was. The coroutine
     * belongs to lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = fetchUserIndex(this@PersonDataActivity, this@PersonDataActivity)
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    UpdateUserInfoLambda(result, this@PersonDataActivity).invoke()
                }
            }
        }
    }

    override fun network(status: Int) {
    }

    override fun onClick(v: View) {
        when (v) {
            // The avatar opens the album for one picture; the icon beside it takes a photo.
            bindingView.avatarView -> {
                val bundle = Bundle()
                bundle.putParcelableArrayList("selectedImage", ArrayList(selectedImages))
                bundle.putInt("select_image_num", 1)
                baseStartActivityForResult(AlbumActivity::class.java, bundle, ALBUM_REQUEST)
            }
            bindingView.verifyIconView -> {
                val permissions = arrayOf(Manifest.permission.CAMERA)
                // requestEach reports each permission on its own to PermissionResultConsumer,
                // which also gets the array and this activity.
                RxPermissions(this).requestEach(*permissions)
                    .subscribe(PermissionResultConsumer(permissions, this))
            }
            bindingView.nameView -> {
                val bundle = Bundle()
                bundle.putString("present", imageUrl)
                baseStartActivityForResult(NickNameActivity::class.java, bundle, NICKNAME_REQUEST)
            }
            bindingView.statusView -> sexPopWindow.showPopupWindow()
        }
    }

    /**
     * The window closes before the request starts. The chosen value is the only field sent in
     * params.
     */
    private fun chooseSex(window: SexPopWindow, sex: Int) {
        window.dismiss()
        val params = JSONObject()
        params["sex"] = sex
        submitPersonData(this, params)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // NickNameActivity has saved the name already and answers 400 with the new one.
            requestCode == NICKNAME_REQUEST && resultCode == 400 -> {
                // If no data Intent comes back, imageUrl becomes null and so does the shown text.
                imageUrl = data?.getStringExtra("present")
                bindingView.nameView.text = imageUrl
            }
            requestCode == ALBUM_REQUEST && resultCode == Activity.RESULT_OK -> {
                // Android 13 (TIRAMISU) and later use the typed getter. Older versions fall back
                // to the deprecated untyped one.
                val picked: ArrayList<LocalMedia>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    data?.getParcelableArrayListExtra("selectedImage", LocalMedia::class.java)
                else @Suppress("DEPRECATION") data?.getParcelableArrayListExtra("selectedImage")
                // A null or empty pick keeps the old list and uploads nothing.
                if (!picked.isNullOrEmpty()) {
                    selectedImages.clear()
                    selectedImages.addAll(picked)
                    upload()
                }
            }
            requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK -> {
                selectedImages.clear()
                selectedImages.add(LocalMedia(0, photoUri, cameraPath))
                upload()
            }
        }
    }

    /** Uploads the picked picture; UploadResultHandler then saves its URL as the avatar. */
    private fun upload() {
        // The dialog opens here. The handler then runs on Main for every result code, not only for
        // success.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val result = uploadPersonData(this@PersonDataActivity)
            withContext(Dispatchers.Main) {
                UploadResultHandler(this@PersonDataActivity, result).invoke()
            }
        }
    }

    companion object {
        /**
         * The three request codes differ, so onActivityResult can tell the callers apart.
         * NICKNAME_REQUEST equals the 400 result code that the nickname branch also checks.
         */
        private const val ALBUM_REQUEST = 200
        private const val CAMERA_REQUEST = 300
        private const val NICKNAME_REQUEST = 400

        fun getSelectedImagesOf(activity: PersonDataActivity): ArrayList<LocalMedia> = activity.selectedImages
        fun bindingFor(activity: PersonDataActivity): ProfileBinding = activity.bindingView
        fun getCameraPath(activity: PersonDataActivity): String? = activity.cameraPath
        fun setCameraPath(activity: PersonDataActivity, path: String?) {
            activity.cameraPath = path
        }
        fun getPhotoUri(activity: PersonDataActivity): Uri? = activity.photoUri
        fun setPhotoUri(activity: PersonDataActivity, uri: Uri?) {
            activity.photoUri = uri
        }

        /** Saves profile fields, then reloads the page from the user index. */
        fun submitPersonData(activity: PersonDataActivity, params: JSONObject) {
            // The dialog closes on Main whatever the code. Only code 1 calls initData, which
            // launches a separate fetch, so the page is redrawn only after a save succeeds.
            activity.showProgressDialog()
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val result = ApiCallLambda(activity, activity, params).invoke()
                withContext(Dispatchers.Main) {
                    activity.dismissProgressDialog()
                    if (result.code == 1) {
                        activity.initData()
                    }
                }
            }
        }
    }
}
