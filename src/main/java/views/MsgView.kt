/*
 * Shows one of two images on an image button, chosen by the unread count. Both resource ids and
 * the starting count come from the MsgView XML attributes, with ic_msg_normal as the normal
 * default and 0 for the unread one.
 */
package views

import android.content.Context
import android.util.AttributeSet
import com.meldatro.R
import skin.support.widget.SkinCompatImageButton

/**
 * 带新消息提示的消息的布局
 */
class MsgView @JvmOverloads constructor(
        mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SkinCompatImageButton(mContext, attrs, defStyleAttr) {
    private var normalResId = 0
    private var unReadResId = 0

    /**
     * Any value above 0 shows unReadResId; zero or less shows normalResId.
     */
    var unReadNum: Int = 0
        set(value) {
            field = value
            if (value > 0) {
                setImageResource(unReadResId)
            } else {
                setImageResource(normalResId)
            }
        }
    /**
     * Shows the given image but leaves normalResId unchanged, so a later unReadNum of 0 goes back
     * to the XML image.
     */
    var normalRes: Int = 0
        set(value) {
            field = value
            setImageResource(value)
        }

    init {
        var a = context.obtainStyledAttributes(attrs, R.styleable.MsgView)
        try {
            unReadResId = a.getResourceId(R.styleable.MsgView_unReadResId, 0)
            normalResId = a.getResourceId(R.styleable.MsgView_normalResId, R.mipmap.ic_msg_normal)
            // The setter already applies an image here; the block below repeats it only for
            // non-zero ids.
            unReadNum = a.getInt(R.styleable.MsgView_unReadNum, 0)
            if (unReadNum > 0) {
                if (unReadResId != 0)
                    setImageResource(unReadResId)
            } else {
                if (normalResId != 0)
                    setImageResource(normalResId)
            }
        } finally {
            a.recycle()
        }
    }
}
