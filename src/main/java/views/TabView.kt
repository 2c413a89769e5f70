/*
 * Builds a vertical tab from an inflated layout holding an icon, a label and an underline, and
 * reads its text, icon resource, initial selection and position from XML attributes. Selection
 * lives in isSelect, whose setter repaints the icon's selected state, the underline visibility and
 * the label color only when the value changes. A click plays scale animations and reports the
 * tab's position to onSelectCallback as select or reSelect, but never changes isSelect itself, so
 * the owner must set it. applySkin re-resolves the icon for the current skin and repaints the
 * selection visuals.
 */
package views

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldatro.R
import skin.support.widget.SkinCompatHelper
import skin.support.widget.SkinCompatSupportable
import utils.CommonUtils
import utils.LogUtils

/**
 * 标签视图：包含图标、文字和下划线，点击时回调选中或重复选中
 * 用法：XML文件中使用：
 *      <views.TabView .../>
 *      或者在代码中使用 var tab = TabView(this) 再使用 addView(tab) 添加
 * 设置文本：
 *      在代码中调用 xxxTab.setText("首页") 或者在XML文件中设置text属性
 */
class TabView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr), SkinCompatSupportable {

    private val text: TextView
    private val line: ImageView
    private val image: ImageView
    /**
     * Icon drawable resource from the tabIcon attribute; 0 means none, and then applySkin sets no
     * drawable.
     */
    private var imageResId = 0
    /**
     * Sent back through the callback so the owner knows which tab was clicked; stays 0 when
     * tabPosition is absent.
     */
    private var position = 0
    var onSelectCallback: OnSelectCallback? = null

    /**
     * 是否选中状态： 选中状态处于下划线可见状态，且图标为选中状态图片，字体为高亮颜色
     */
    var isSelect: Boolean = false
            set(select) {
                LogUtils.d("TradeFragment,-----------" + position + " = " + select)
                // Repaints only on a real change, so a false tabSelected attribute causes no
                // update here in init, because the field already starts false.
                if (field != select) {
                    field = select
                    updateSelectView(select)
                }
            }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(mContext).inflate(R.layout.P8, this, true)
        line = findViewById(R.id.ea)
        image = findViewById(R.id.p8)
        text = findViewById(R.id.zj)
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.Y3)
        var newT = ""
        try {
            newT = typedArray.getString(R.styleable.Y3_tabText) ?: ""
            // 拿到图标 Drawable 资源的ID
            imageResId = typedArray.getResourceId(R.styleable.Y3_tabIcon, 0)
            // Read before position, so the setter's log line during init always shows position 0.
            isSelect = typedArray.getBoolean(R.styleable.Y3_tabSelected, false)
            position = typedArray.getInteger(R.styleable.Y3_tabPosition, 0)
        } finally {
            // Recycled in finally so the attribute array is released even if a read throws.
            typedArray.recycle()
        }
        text.text = newT
        // Loads the icon and repaints the selection visuals for the state read above.
        applySkin()
        setOnClickListener {
            animationScaleXY(image)
            animationScaleX(line)
            // The click only reports the current state; switching isSelect is left to the
            // callback's owner.
            if (isSelect) {
                onSelectCallback?.reSelect(position)
            } else {
                onSelectCallback?.select(position)
            }
        }
    }

    private fun animationScaleX(v: View) {
        // Shrinks to half width, overshoots to 1.3 times, then settles back at 1, all within 300
        // ms.
        val scaleX = PropertyValuesHolder.ofFloat("ScaleX", 1F, .5f, 1.3f, 1f)
        val animation = ObjectAnimator.ofPropertyValuesHolder(v, scaleX)
        animation.duration = 300
        animation.start()
    }

    private fun animationScaleXY(v: View) {
        val scaleX = PropertyValuesHolder.ofFloat("ScaleX", 1F, .5f, 1.3f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("ScaleY", 1F, .5f, 1.3f, 1f)
        val animation = ObjectAnimator.ofPropertyValuesHolder(v, scaleX, scaleY)
        animation.duration = 300
        animation.start()
    }

    private fun updateSelectView(select: Boolean) {
        // Reads the field rather than the argument; both match when called from the setter, which
        // assigns the field first.
        image.isSelected = isSelect
        if (select) {
            line.visibility = VISIBLE
            text.setTextColor(CommonUtils.getSkinColor(mContext, R.color.V3))
        } else {
            line.visibility = INVISIBLE
            text.setTextColor(CommonUtils.getSkinColor(mContext, R.color.b5))
        }
    }

    override fun applySkin() {
        // Keeps the helper's result as the stored id; once it is 0, this and every later call
        // skips the icon and the selection repaint.
        imageResId = SkinCompatHelper.checkResourceId(imageResId)
        if (imageResId != 0) {
            image.setImageDrawable(CommonUtils.getDrawable2(mContext, imageResId))
            updateSelectView(isSelect)
        }
    }

    fun setText(name: String?) {
        text.text = name
    }

    interface OnSelectCallback {
        fun select(position: Int)
        fun reSelect(position: Int)
    }
}
