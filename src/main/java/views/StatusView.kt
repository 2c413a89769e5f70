/*
 * A plain View used as a spacer for the top inset. Its background goes through
 * SkinCompatBackgroundHelper so it can follow skin changes when autoSkin is on. After each measure
 * pass, isLand decides whether its layout width or its layout height is set to
 * CommonUtils.getTopInset.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.meldatro.R
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatSupportable
import utils.CommonUtils

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), SkinCompatSupportable {
    private var mBackgroundTintHelper: SkinCompatBackgroundHelper? = SkinCompatBackgroundHelper(this)
    private var autoSkin = true
    private var isLand = false

    override fun setBackgroundResource(@DrawableRes resId: Int) {
        super.setBackgroundResource(resId)
        // Lets the skin helper remember the resource, so applySkin can resolve it again later.
        // This is skipped when autoSkin is off.
        if (autoSkin && mBackgroundTintHelper != null) {
            mBackgroundTintHelper?.onSetBackgroundResource(resId)
        }
    }

    init {
        mBackgroundTintHelper?.loadFromAttributes(attrs, defStyleAttr)
        if(attrs != null){
            val array = context.obtainStyledAttributes(attrs, R.styleable.StatusView)
            try {
                autoSkin = array.getBoolean(R.styleable.StatusView_autoSkin, true)
                isLand = array.getBoolean(R.styleable.StatusView_isLand, false)
            } finally {
                // The attributes are recycled in finally, so an error while reading them still
                // frees them.
                array.recycle()
            }
        }
    }

    override fun applySkin() {
        if (autoSkin && mBackgroundTintHelper != null) {
            mBackgroundTintHelper?.applySkin()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This pass still uses the size from super.onMeasure. The edited layoutParams only take
        // effect when the parent next measures the view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if(isLand){
            layoutParams?.let {
                it.width = CommonUtils.getTopInset(context)
            }
        }else {
            layoutParams?.let {
                it.height = CommonUtils.getTopInset(context)
            }
        }
    }
}
