/*
 * Lets the user pick images from the device's media store up to a limit, starting from a selection
 * passed in the intent extras and returning the updated selection as the activity result. initView
 * reads that selection and the limit, numbers the picks and sets up a three-column grid. initData
 * requests the media permission for the running Android version and, once granted, starts a
 * CursorLoader whose rows onLoadFinished turns into LocalMedia entries for the adapter.
 * mSelectedImages is shared state: each pick's num is its 1-based position in that list, which
 * onItemChildClick relies on when removing and refreshSelectedNums restores afterwards.
 */
package activity

import adapter.AlbumAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseActivity
import bean.LocalMedia
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.meldatro.R
import com.meldatro.databinding.RelativeListBinding
import utils.CommonUtils
import utils.GridSpacingItemDecoration

open class AlbumActivity(private val layoutRes: Int = R.layout.f) : BaseActivity<RelativeListBinding>(),
    OnItemChildClickListener, View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Current picks in pick order; assigned in initView and read by cursorToMedia and both click
     * handlers.
     */
    private lateinit var mSelectedImages: ArrayList<LocalMedia>
    private var maxSelectCount: Int = 0
    /**
     * onItemChildClick indexes this list with the adapter position, so it must stay in the order
     * handed to setList.
     */
    private val medias: MutableList<LocalMedia> = mutableListOf()
    private val albumAdapter: AlbumAdapter by lazy { AlbumAdapter(null) }

    private val loaderId: Int = 1
    private val loaderManager by lazy {
        LoaderManager.getInstance(this)
    }

    // Selected media not found among the loaded ones, kept at the front of the list
    private fun excludeSelected(selected: java.util.ArrayList<LocalMedia>, medias: List<LocalMedia>): List<LocalMedia> {
        // Matching is by uri only, in a linear scan per pick; for example picks [A, B] with
        // neither loaded yield [B, A], both checked.
        val list = mutableListOf<LocalMedia>()
        for (selectedMedia in selected) {
            var found = false
            for (media in medias) {
                if (selectedMedia.uri == media.uri) {
                    found = true
                    break
                }
            }
            if (!found)
                list.add(selectedMedia.apply { isChecked = true })
        }
        if (list.size > 0)
            list.reverse()
        return list
    }

    /**
     * Returns an empty list for an empty cursor; otherwise rows arrive in ascending _ID order and
     * are reversed, so the highest id is shown first.
     */
    private fun cursorToMedia(cursor: Cursor): List<LocalMedia> {
        val localMedias = mutableListOf<LocalMedia>()
        if (cursor.count > 0) {
            cursor.moveToFirst()
            do {
                // A row is skipped when the _ID column cannot be found.
                val imageIndex = cursor.getColumnIndex(PROJECTION[0])
                if (imageIndex >- 1) {
                    val id = cursor.getInt(imageIndex)
                    // The uri is built on the images collection even though the query runs on the
                    // files collection, so it matches uris of that form in the passed-in picks.
                    val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "$id")
                    val data = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]))
                    val media = LocalMedia(id, uri, data)
                    // With no picks, every row is reset to unchecked with num 0; with picks, only
                    // rows matching a pick get its num and are checked.
                    val selectedNumLimit = mSelectedImages.size > 0
                    if (selectedNumLimit) {
                        for (selectedMedia in mSelectedImages) {
                            // Matching stops at the first pick without a uri, so picks after it
                            // are never matched here.
                            if (selectedMedia.uri == null)
                                break
                            if (selectedMedia.uri == media.uri) {
                                media.num = selectedMedia.num
                                media.isChecked = true
                                break
                            }
                        }
                    } else {
                        media.num = 0
                        media.isChecked = false
                    }
                    localMedias.add(media)
                }
            } while (cursor.moveToNext())
            localMedias.reverse()
            // Picks absent from this query are placed before all loaded rows, keeping them visible
            // and numbered.
            val pickedMedias = excludeSelected(mSelectedImages, localMedias)
            localMedias.addAll(0, pickedMedias)
        }

        return localMedias
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        val rxPermissions = RxPermissions(this)
        val sdkInt = Build.VERSION.SDK_INT
        // API 34 and up also asks for partial photo access, API 33 asks for READ_MEDIA_IMAGES, and
        // older versions ask for READ_EXTERNAL_STORAGE.
        val permissions = if (sdkInt >= 33) {
            if (sdkInt >= 34)
                arrayOf("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_MEDIA_IMAGES")
            else arrayOf("android.permission.READ_MEDIA_IMAGES")
        } else arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        // requestEach emits one result per permission, but the loader starts only when the first
        // permission in the array is granted.
        rxPermissions.requestEach(*permissions).subscribe {
            if (it.granted && it.name == permissions.first())
                    loaderManager.initLoader(loaderId, null, this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.nameText.setOnClickListener(this)
        bindingView.dateText.setOnClickListener(this)
        val bundle = getIntentExtras()
        // A missing extra becomes an empty list rather than null.
        mSelectedImages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getParcelableArrayList("selectedImage", LocalMedia::class.java) ?: ArrayList()
        else bundle.getParcelableArrayList("selectedImage") ?: ArrayList()

        // A missing extra reads as 0, so no new pick can be added, since the size < maxSelectCount
        // check then always fails.
        maxSelectCount = bundle.getInt("select_image_num")

        val selectedImageCount = mSelectedImages.size
        // Picks are numbered 1..n; at the first pick without a uri, that entry is removed and
        // numbering stops.
        for (i in 0 until selectedImageCount)
            if (mSelectedImages[i].uri != null)
                mSelectedImages[i].num = i + 1
            else {
                mSelectedImages.removeAt(i)
                break
            }

        bindingView.recyclerList.layoutManager = GridLayoutManager(this, 3)
        bindingView.recyclerList.addItemDecoration(GridSpacingItemDecoration(3, 9, false))
        (bindingView.recyclerList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        albumAdapter.setHasStableIds(false)
        // Only clicks on this registered child view reach onItemChildClick.
        albumAdapter.addChildClickViewIds(R.id.t8)
        bindingView.recyclerList.adapter = albumAdapter
        albumAdapter.setMaxSelectNum(maxSelectCount)//设置最大选择数
        albumAdapter.setOnItemChildClickListener(this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The single argument binds MEDIA_TYPE to 1, the MediaStore value for images, so with size
        // > 0 and the GIF filter only non-empty, non-GIF images are returned.
        val loader = CursorLoader(this, FILES_URI, PROJECTION, MEDIA_SELECTION, arrayOf("1"), SORT_ORDER)
        return loader
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        // Each delivery replaces the whole list, so a reload after a media change rebuilds checks
        // and numbers from mSelectedImages.
        medias.clear()
        medias.addAll(cursorToMedia(data))
        albumAdapter.setSelectedNum(mSelectedImages.size)
        albumAdapter.setList(medias)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {

    }

    override fun network(status: Int) {
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        when(view.id) {
            R.id.gl -> this.finish()
            R.id.xc -> {
                // Picks are returned under "selectedImage" with RESULT_OK; with nothing picked a
                // message is shown and the screen stays open.
                if (mSelectedImages.size > 0) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("album", mSelectedImages)
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("selectedImage", mSelectedImages)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    CommonUtils.debug(CommonUtils.getString(this, R.string.dz))
                }
            }
        }
    }

    /**
     * Renumbers after a removal: picks [A, B, C] with B removed give A = 1 and C = 2, in both the
     * picks and the matching grid rows.
     */
    private fun refreshSelectedNums() {
        for ((index, localMedia) in mSelectedImages.withIndex()) {
            localMedia.num = index + 1
            val selectedUri = localMedia.uri
            for (media in medias)
                if (selectedUri == media.uri) {
                    media.num = index + 1
                    break
                }
        }
    }

    override fun onDestroy() {
        if (loaderManager.hasRunningLoaders()) {
            loaderManager.destroyLoader(loaderId)
        }
        super.onDestroy()
    }

    /**
     * Unchecking removes the pick at num - 1, so num must equal its current position in
     * mSelectedImages.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val media = this.medias[position]
        if (media.isChecked) {
            media.isChecked = false
            if (media.num > 0) {
                mSelectedImages.removeAt(media.num - 1)
            }
            albumAdapter.setSelectedNum(mSelectedImages.size)
            this.refreshSelectedNums()
        } else {
            // At the limit the click changes nothing, for example a fourth pick with
            // maxSelectCount 3, but the count is still pushed to the adapter.
            if (mSelectedImages.size < maxSelectCount) {
                media.isChecked = true
                mSelectedImages.add(media)
                media.num = mSelectedImages.size
            }
            albumAdapter.setSelectedNum(mSelectedImages.size)
        }
        // A full refresh is used because unchecking one item can change the numbers shown on
        // others.
        albumAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * cursorToMedia reads columns 0 and 1 by position, so _ID and DATA must keep these places.
         */
        private val PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            DURATION_COLUMN)

        private const val DURATION_COLUMN = "duration"
        private const val SORT_ORDER = MediaStore.Images.Media._ID + " ASC"
        private const val GIF_MIME_FILTER = "!='image/gif'"
        private const val MEDIA_SELECTION = (MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND " + MediaStore.MediaColumns.SIZE + ">0" + " AND " + MediaStore.Files.FileColumns.MIME_TYPE + GIF_MIME_FILTER)
        private val FILES_URI = MediaStore.Files.getContentUri("external")
    }
}
