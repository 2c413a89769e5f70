package popWindow

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.meldatro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

/**
 * type 1 uses layout Q6, type 2 uses P6, and any other value uses R6.
 */
class GuidePopWindow(mContext: Context,val type : Int) : BasePopupWindow(mContext) , LifecycleOwner{

    private var anchorView : View? = null

    init {
        L0(CommonUtils.getColor(q(),R.color.r3))
        R0(if (type == 1) R.layout.Q6 else if (type==2) R.layout.P6 else  R.layout.R6)
        setupViews()
    }


    private fun setupViews(){
        c(this)
        w1(true)
        (o(R.id.eg) as FrameLayout).setOnClickListener { l() }
        anchorView = o(R.id.ag)
        // The anchor animation starts 300 ms after construction, whether or not the popup is
        // showing by then.
        lifecycleScope.launch {
            delay(300)
            withContext(Dispatchers.Main){
                anchorView?.startAnimation(AnimationUtils.loadAnimation(q(),R.anim.x))
            }
        }
    }

    override val lifecycle: Lifecycle
        get() = LifecycleRegistry(this)

    override fun onDismiss() {
        lifecycleScope.cancel()
        anchorView?.clearAnimation()
        super.onDismiss()
    }
}
