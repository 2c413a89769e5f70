/*
 * Provides a menu popup over a fully transparent background and exposes its inflated binding so
 * callers can wire its rows and read the public optionId. setMenuState sets the footer label and
 * the visibility of rowOne and rowFour on every call, so nothing left from a previous call carries
 * over. No gravity is set here, so placement depends on how the popup is shown.
 */
package popWindow

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import com.meldatro.R
import com.meldatro.databinding.FourRowBinding
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

class OptionEditPopWindow(private val mContext: Context) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    var optionId: String? = null

    val optionEditView: FourRowBinding by lazy {
        DataBindingUtil.inflate<FourRowBinding>(LayoutInflater.from(mContext), R.layout.g7, null, false)
    }

    init {
        setContentView(optionEditView.root)
        setBackgroundColor(Color.parseColor("#00000000"))
        setOverlayMask(true)
    }


    override fun onCreateDismissAnimation(): Animation {
        return ScaleAnimation(
            1f, 0f, 1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 300
        }
    }

    fun setMenuState(putSort: Int, isBottom: Boolean) {
        // Any positive putSort selects the Ti footer text and hides rowOne whatever isBottom is;
        // zero or a negative value picks Fw and hides rowOne only when isBottom is true. For
        // example, putSort 2 with isBottom false hides it, while putSort 0 with isBottom false
        // shows it.
        optionEditView.rowFour.visibility = View.VISIBLE
        if(putSort >0){
            optionEditView.footerText.text = CommonUtils.getString(context,R.string.Ti)
            optionEditView.rowOne.visibility = View.GONE
        }else{
            optionEditView.footerText.text = CommonUtils.getString(context,R.string.Fw)
            if(isBottom){
                optionEditView.rowOne.visibility = View.GONE
            }else{
                optionEditView.rowOne.visibility = View.VISIBLE
            }
        }
    }

}
