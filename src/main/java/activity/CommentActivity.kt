/*
 * Gathers comment text and album pictures, then submits them in one of two ways. With no pictures
 * the comment is sent at once; otherwise the pictures are uploaded on the IO dispatcher and the
 * result goes to CommentUploadUrlFunction on success or to UploadFailureHandler on failure. The
 * album screen returns the full selection, which replaces selectedImages and refreshes the
 * preview. uploadWithImages builds the request body, sends it on IO, then on Main dismisses the
 * progress dialog that submit showed and finishes the page on code 1.
 */
package activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.LocalMedia
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.MessageEditBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Posts a comment on the security given by the "symbol", "market" and "securityType" extras, with
 * up to nine pictures from the album. Pictures are uploaded first and their URLs go with the
 * comment.
 */
class CommentActivity(private val layoutRes: Int = R.layout.x) : BaseActivity<MessageEditBinding>(),
    View.OnClickListener {

    private var symbol: String = ""
    private var market: String = ""
    /**
     * Holds the current album selection; each album result replaces it as a whole rather than
     * appending.
     */
    private val selectedImages: ArrayList<LocalMedia> = ArrayList()

    fun getSelectedImages(): MutableList<LocalMedia> = selectedImages

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        symbol = getIntentExtras().getString("symbol") ?: ""
        market = getIntentExtras().getString("market") ?: ""
        bindingView.imageIcon.setOnClickListener(this)
        bindingView.actionText.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun network(status: Int) {
    }

    override fun onClick(v: View) {
        when (v) {
            bindingView.imageIcon -> {
                val bundle = Bundle()
                // A copy of the current picks is passed so the album opens with them already
                // chosen, and MAX_IMAGES caps the selection at nine.
                bundle.putParcelableArrayList("selectedImage", ArrayList(selectedImages))
                bundle.putInt("select_image_num", MAX_IMAGES)
                baseStartActivityForResult(AlbumActivity::class.java, bundle, ALBUM_REQUEST)
            }
            bindingView.actionText -> submit()
        }
    }

    private fun submit() {
        showProgressDialog()
        // With no pictures the upload step is skipped, and the comment is sent without an "image"
        // field.
        if (selectedImages.isEmpty()) {
            uploadWithImages(this, null)
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val result = RequestUploads(this@CommentActivity, this@CommentActivity)
            withContext(Dispatchers.Main) {
                if (result.code == 1) {
                    CommentUploadUrlFunction(this@CommentActivity, result)
                } else {
                    UploadFailureHandler(this@CommentActivity).run()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code leaves the previous selection unchanged.
        if (requestCode == ALBUM_REQUEST && resultCode == Activity.RESULT_OK) {
            val picked: ArrayList<LocalMedia>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                data?.getParcelableArrayListExtra("selectedImage", LocalMedia::class.java)
            else @Suppress("DEPRECATION") data?.getParcelableArrayListExtra("selectedImage")
            // Because the list is cleared before adding, a RESULT_OK with no "selectedImage" extra
            // empties the selection.
            selectedImages.clear()
            picked?.let { selectedImages.addAll(it) }
            // Pictures with a null uri are dropped from the preview but stay in selectedImages.
            bindingView.picturesLayout.set(selectedImages.mapNotNull { it.uri?.toString() })
        }
    }

    companion object {
        private const val ALBUM_REQUEST = 200
        private const val MAX_IMAGES = 9

        /**
         * Sends the comment with the uploaded picture URLs (none when null) and closes the page
         * once it is saved.
         */
        fun uploadWithImages(activity: CommentActivity, urls: List<String?>?) {
            val params = JSONObject()
            params["symbol"] = activity.symbol
            params["market"] = activity.market
            params["content"] = activity.bindingView.inputEditText.text.toString().trim()
            // Null URLs are dropped, and an empty list adds no "image" key; for example ["a",
            // null, "b"] sends "a,b".
            urls?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { params["image"] = it.joinToString(",") }
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val result = CommentRequestFunction(activity, activity, params)
                withContext(Dispatchers.Main) {
                    activity.dismissProgressDialog()
                    // On any other code the page stays open and the typed text remains.
                    if (result.code == 1) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
