/*
 * Shows a small wrap-content popup on a transparent background that offers three choices, 1, 5 and
 * 10, through three views. updateButtons hides the 10 option when maxSize is under 10 and
 * highlights the value stored in UserCache. A click dismisses the popup and passes the chosen
 * number to the ChoiceCallback given at construction.
 */
package popWindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.UserCache
import com.meldatro.R
import com.meldatro.databinding.TripleValueBinding
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

class DwPopWindow(mContext: Context, callBack: ChoiceCallback) :
    BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
    View.OnClickListener {

    private val context = mContext

    /**
     * The callback is non-null and fixed at construction, so onClick calls it without a null
     * check.
     */
    private val callback = callBack

    // 使用 Lazy 初始化 binding
    private val bindView: TripleValueBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(getPopContext()),
            R.layout.triple_value,
            null,
            false
        )
    }

    init {

        // 添加自定义弹窗布局
        setContentView(bindView.root)
        // 设置透明背景
        setBackgroundColor(Color.parseColor("#00000000"))

        setOverlayMask(true)

        bindView.valueOne.setOnClickListener(this)
        bindView.valueThree.setOnClickListener(this)
        bindView.valueTwo.setOnClickListener(this)

    }

    fun getPopContext(): Context {
        return context
    }

    fun getCallback(): ChoiceCallback {
        return callback
    }

    /**
     * For example, maxSize 8 hides valueTwo, the 10 option, while maxSize 10 or more shows it. A
     * stored value of 1, 5 or 10 gives text_selected to valueOne, valueThree or valueTwo
     * respectively, and the other two get text_normal. Any other stored value leaves all colours
     * as they were.
     */
    fun updateButtons(maxSize: Int) {
        if (maxSize >= 10) {
            bindView.valueTwo.visibility = View.VISIBLE
        } else {
            bindView.valueTwo.visibility = View.GONE
        }
        when (UserCache.getDetailDw()) {
            1 -> {
                bindView.valueTwo.setTextColor(CommonUtils.getSkinColor(context, R.color.text_normal))
                bindView.valueThree.setTextColor(CommonUtils.getSkinColor(context, R.color.text_normal))
                bindView.valueOne.setTextColor(CommonUtils.getSkinColor(context, R.color.text_selected))
            }
            5 -> {
                bindView.valueTwo.setTextColor(CommonUtils.getSkinColor(context, R.color.text_normal))
                bindView.valueThree.setTextColor(CommonUtils.getSkinColor(context, R.color.text_selected))
                bindView.valueOne.setTextColor(CommonUtils.getSkinColor(context, R.color.text_normal))
            }
            10 -> {
                bindView.valueTwo.setTextColor(CommonUtils.getSkinColor(context, R.color.text_selected))
                bindView.valueThree.setTextColor(CommonUtils.getSkinColor(context, R.color.text_normal))
                bindView.valueOne.setTextColor(CommonUtils.getSkinColor(context, R.color.text_normal))
            }
        }
    }

    /**
     * Each branch dismisses before calling confirm, so the callback runs while the popup is
     * already closing. Ids that are not listed are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.dw_1 -> {
                dismiss()
                callback.confirm(1)
            }
            R.id.dw_5 -> {
                dismiss()
                callback.confirm(5)
            }
            R.id.dw_10 -> {
                dismiss()
                callback.confirm(10)
            }
        }
    }


    interface ChoiceCallback {

        fun confirm(option: Int)

    }

}
