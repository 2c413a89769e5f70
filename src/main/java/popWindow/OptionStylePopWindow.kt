/*
 * Shows a full-width picker of four display styles, each a clickable frame with an icon, and
 * stores the chosen style through UserCache. updateStyleIcons reads the stored style and gives
 * exactly one icon the rd drawable and the rest sd. onClick saves a new style and notifies
 * StyleCallback only when it differs from the stored one. Clicks do not refresh the icons, so they
 * reflect the stored style only as of the last updateStyleIcons call.
 */
package popWindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.UserCache
import com.meldatro.R
import com.meldatro.databinding.FrameImageBinding
import razerdp.basepopup.BasePopupWindow

class OptionStylePopWindow(val mContext: Context) : BasePopupWindow(mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    private val bindView: FrameImageBinding by lazy { DataBindingUtil.inflate<FrameImageBinding>(LayoutInflater.from(mContext), R.layout.h7, null, false) }

    private var callback: StyleCallback? = null

    init {
        setContentView(bindView.root)
        setOverlayMask(true)

        bindView.frameLayout3.setOnClickListener(this)
        bindView.frameLayout1.setOnClickListener(this)
        bindView.frameLayout2.setOnClickListener(this)
        bindView.frameLayout4.setOnClickListener(this)
    }

    fun updateStyleIcons() {
        // Maps style 1 to imageView1, 2 to imageView2 and 3 to imageView4; any other stored value,
        // including 0 or an unexpected number, falls to imageView3. Example: a stored 3 gives rd
        // on imageView4 only.
        val style = UserCache.getOptionShowStyle()
        when (style) {
            1 -> {
                bindView.imageView3.setImageResource(R.drawable.sd)
                bindView.imageView1.setImageResource(R.drawable.rd)
                bindView.imageView2.setImageResource(R.drawable.sd)
                bindView.imageView4.setImageResource(R.drawable.sd)
            }

            2 -> {
                bindView.imageView3.setImageResource(R.drawable.sd)
                bindView.imageView1.setImageResource(R.drawable.sd)
                bindView.imageView2.setImageResource(R.drawable.rd)
                bindView.imageView4.setImageResource(R.drawable.sd)
            }

            3 -> {
                bindView.imageView3.setImageResource(R.drawable.sd)
                bindView.imageView1.setImageResource(R.drawable.sd)
                bindView.imageView2.setImageResource(R.drawable.sd)
                bindView.imageView4.setImageResource(R.drawable.rd)
            }

            else -> {
                bindView.imageView3.setImageResource(R.drawable.rd)
                bindView.imageView1.setImageResource(R.drawable.sd)
                bindView.imageView2.setImageResource(R.drawable.sd)
                bindView.imageView4.setImageResource(R.drawable.sd)
            }
        }
    }

    fun setCallback(onCallback: StyleCallback?) {
        this.callback = onCallback
    }

    override fun onClick(v: View) {
        // The popup closes on every tap, even when the chosen style is already stored.
        dismiss()
        when (v.id) {
            R.id.P3 -> {
                // Each branch compares with the stored value first, so picking the current style
                // again skips both the save and switchStyle; id P3 saves 0, W1 saves 1, f2 saves 2
                // and fc saves 3.
                if (UserCache.getOptionShowStyle() != 0) {
                    UserCache.saveOptionShowStyle(0)
                    callback?.switchStyle(0)
                }
            }

            R.id.W1 -> {
                if (UserCache.getOptionShowStyle() != 1) {
                    UserCache.saveOptionShowStyle(1)
                    callback?.switchStyle(1)
                }
            }

            R.id.f2 -> {
                if (UserCache.getOptionShowStyle() != 2) {
                    UserCache.saveOptionShowStyle(2)
                    callback?.switchStyle(2)
                }
            }

            R.id.fc -> {
                if (UserCache.getOptionShowStyle() != 3) {
                    UserCache.saveOptionShowStyle(3)
                    callback?.switchStyle(3)
                }
            }
        }
    }

    interface StyleCallback {
        /**
         * Receives the newly saved style number, 0 to 3, after UserCache already holds it.
         */
        fun switchStyle(style: Int)
    }
}
