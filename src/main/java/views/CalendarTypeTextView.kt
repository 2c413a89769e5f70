/*
 * Text view with a checked and an unchecked look. Each setChecked call sets that state's
 * background drawable and skin-resolved text color, starting from the typeChecked attribute, and
 * applySkin reapplies the look after a skin change.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import com.meldatro.R
import skin.support.widget.SkinCompatTextView
import utils.CommonUtils

/**
 * 说明:两个状态的文本
 */
class CalendarTypeTextView @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SkinCompatTextView(mContext, attrs, defStyleAttr), Checkable {


    private var isChecked = false

    init {

        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.W3, defStyleAttr, 0)

        isChecked = typedArray.getBoolean(R.styleable.W3_typeChecked, false)

        typedArray.recycle()

        // The field alone changes nothing on screen, so the look is applied here.
        setChecked(isChecked)
    }

    override fun applySkin() {
        super.applySkin()
        // Reapplied after super so the state's background and color win over whatever the skin
        // reload set.
        setChecked(isChecked)
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun setChecked(checked: Boolean) {
        isChecked = checked
        if (checked) {
            setBackgroundResource(R.drawable.Q3)
            setTextColor(CommonUtils.getSkinColor(mContext,R.color.V3))
        } else {
            setBackgroundResource(R.drawable.c2)
            setTextColor(CommonUtils.getSkinColor(mContext,R.color.qa))
        }
    }

    /**
     * Goes through setChecked so the look follows the flag.
     */
    override fun toggle() {
        setChecked(!isChecked)
    }
}
