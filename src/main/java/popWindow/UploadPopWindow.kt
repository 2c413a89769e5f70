/*
 * Shows a centered upload dialog over a mask that switches among three looks tracked in state: 0
 * for progress, 1 for idle and 2 for retry. Each show method rewrites the two side texts and swaps
 * progressContainer with titleText only when state actually changes, so repeated calls, such as a
 * stream of progress updates, do not redo the layout. Clicks on titleText go to onClick, which
 * dismisses only for the view with id D2.
 */
package popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.meldatro.R
import com.meldatro.databinding.CircleProgressBinding
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

class UploadPopWindow(val mContext: Context) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    private var state: Int = 0

    private val binding by lazy {
        DataBindingUtil.inflate<CircleProgressBinding>(
            LayoutInflater.from(mContext),
            R.layout.v7,
            null,
            false
        )
    }

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        setOverlayMask(true)
        binding.titleText.setOnClickListener(this)
    }

    /**
     * Retry and idle both hide the progress ring and show titleText; they differ only in the
     * strings placed in the three text views.
     */
    fun showRetryState() {
        if (state != 2) {
            state = 2
            binding.rightText.text = CommonUtils.getString(context, R.string.wl)
            binding.leftText.text = CommonUtils.getString(context, R.string.al)
            binding.progressContainer.visibility = View.GONE
            binding.titleText.text = CommonUtils.getString(context, R.string.hr)
            binding.titleText.visibility = View.VISIBLE
        }
    }

    fun showIdleState() {
        if (state != 1) {
            state = 1
            binding.rightText.text = CommonUtils.getString(context, R.string.el)
            binding.leftText.text = CommonUtils.getString(context, R.string.xq)
            binding.progressContainer.visibility = View.GONE
            binding.titleText.text = CommonUtils.getString(context, R.string.e0)
            binding.titleText.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun showProgress(progress: Int) {
        binding.progressView.progress = progress
        binding.numberText.text = "$progress%"
        if (state != 0) {
            state = 0
            binding.rightText.text = CommonUtils.getString(context, R.string.bl)
            binding.leftText.text = CommonUtils.getString(context, R.string.Di)
            binding.progressContainer.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
        }

    }

    override fun onClick(v: View) {
        if (v.id == R.id.D2) {
            dismiss()
        }
    }

}
