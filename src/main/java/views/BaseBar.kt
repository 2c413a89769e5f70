/*
 * Builds a title bar by inflating layout q1 into itself and setting it up once from the styleable
 * a attributes: title text and color, start and end icons, trailing text and the status view. An
 * offline notice row is shown at construction if the network is down and autoTip allows it; after
 * that, callers switch it with showTip and hideTip. Icon ids are kept so applySkin can re-resolve
 * them after a skin change, and the getters expose the bound child views for direct edits.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.meldatro.R
import com.meldatro.databinding.BackStatusBinding
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable
import utils.CommonUtils
import utils.NetworkMonitor

class BaseBar @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr), SkinCompatSupportable {

    /**
     * An id of 0 means no icon; both ids are stored so applySkin can reload them.
     */
    private var startResId = 0 //返回图标
    private var endResId = 0
    private var backgroundTintHelper: SkinCompatBackgroundHelper? = null
    private lateinit var bindView: BackStatusBinding
    /**
     * Gates the offline notice at construction and in showTip; hideTip ignores it.
     */
    private var autoTip = true


    private var showStatusBar: Boolean = true //是否显示状态栏

    /**
     * 返回按钮
     */
    val back: BackView
        get() = bindView.backView

    /**
     * 右图标
     */
    val rightIcon: ImageView
        get() = bindView.imageView

    val rightTitle: TextView
        get() = bindView.textViewFirst

    /**
     * 标题
     */
    val title: FakeBoldTextView
        get() = bindView.fakeBoldTextView

    init {
        // Must come first, because everything below writes into bindView.
        bindView = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.q1, this, true)
        backgroundTintHelper = SkinCompatBackgroundHelper(this)
        backgroundTintHelper!!.loadFromAttributes(attrs, defStyleAttr)

        // Without attributes the defaults stay: autoTip and showStatusBar are true, and the
        // inflated layout keeps its own icons and visibilities.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.a)
            try {
                autoTip = array.getBoolean(R.styleable.a_autoTip, true)
                showStatusBar = array.getBoolean(R.styleable.a_showStatusBar, true)

                startResId = array.getResourceId(R.styleable.a_startIcon, 0)
                endResId = array.getResourceId(R.styleable.a_endIcon, 0)

                val title = array.getText(R.styleable.a_barTitle) ?: ""
                val tailTitle = array.getText(R.styleable.a_tailTitle) ?: ""
                val titleColorId = array.getResourceId(R.styleable.a_titleColor, R.color.qa)
                bindView.fakeBoldTextView.setTextColor(CommonUtils.getSkinColor(context, titleColorId))
                bindView.fakeBoldTextView.text = title

                bindView.statusView.visibility = if (showStatusBar) View.VISIBLE else View.GONE


                // The back button shows only when startIcon is given; an id of 0 hides it.
                if (startResId != 0) {
                    bindView.backView.setImageDrawable(CommonUtils.getDrawable2(context, startResId))
                    bindView.backView.visibility = VISIBLE
                } else {
                    bindView.backView.visibility = GONE
                }

                if (endResId != 0) {
                    bindView.imageView.setImageDrawable(CommonUtils.getDrawable2(context, endResId))
                    bindView.imageView.visibility = VISIBLE
                } else {
                    bindView.imageView.visibility = GONE
                }

                // Text made only of whitespace counts as blank and hides the view.
                if (tailTitle.isNotBlank()) {
                    bindView.textViewFirst.text = tailTitle
                    bindView.textViewFirst.visibility = VISIBLE
                } else {
                    bindView.textViewFirst.text = ""
                    bindView.textViewFirst.visibility = GONE
                }

            } finally {
                // Recycled in finally so the array is returned even if a read throws.
                array.recycle()
            }
        }

        // Checked only once. When online, the notice is hidden whatever autoTip says; when offline
        // with autoTip false, the layout's own visibility is kept.
        if (NetworkMonitor.isNetworkAvailable()) {
            bindView.linearLayout.visibility = View.GONE
        } else {
            if (autoTip) bindView.linearLayout.visibility = View.VISIBLE
        }
    }


    fun hideTip() {
        // Posting applies the change on the UI thread, so this can be called from any thread.
        bindView.linearLayout.post {
            this.bindView.linearLayout.visibility = View.GONE
        }
    }

    fun showTip() {
        if (!autoTip) return
        bindView.linearLayout.post {
            this.bindView.linearLayout.visibility = View.VISIBLE
        }
    }


    override fun applySkin() {
        // A checked id of 0 skips its icon below, leaving the current drawable as it is.
        startResId = SkinCompatHelper.checkResourceId(startResId)
        endResId = SkinCompatHelper.checkResourceId(endResId)

        if (startResId != 0)
            this.bindView.backView.setImageDrawable(
                CommonUtils.getDrawable2(
                    context,
                    startResId
                )
            )

        if (endResId != 0)
            this.bindView.imageView.setImageDrawable(CommonUtils.getDrawable2(context, endResId))

        backgroundTintHelper?.applySkin()
    }


    /**
     * Telling the helper keeps its stored background in step, so applySkin reloads this one rather
     * than the one from the attributes.
     */
    override fun setBackgroundResource(@DrawableRes resid: Int) {
        super.setBackgroundResource(resid)
        backgroundTintHelper?.onSetBackgroundResource(resid)
    }

}
