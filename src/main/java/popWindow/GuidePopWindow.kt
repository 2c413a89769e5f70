/*
 * Shows a dismiss-on-tap guide overlay whose layout depends on type. The popup is its own
 * LifecycleOwner, so it can launch a coroutine that animates the anchor view 300 ms after
 * construction. onDismiss cancels that scope and clears the animation.
 */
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

class GuidePopWindow(mContext: Context,val type : Int) : BasePopupWindow(mContext) , LifecycleOwner{

    private var anchorView : View? = null

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        setBackgroundColor(CommonUtils.getColor(context,R.color.r3))
        // type 1 selects Q6, type 2 selects P6, and any other value selects R6.
        setContentView(if (type == 1) R.layout.Q6 else if (type==2) R.layout.P6 else  R.layout.R6)
        setupViews()
    }


    private fun setupViews(){
        bindLifecycleOwner(this)
        setOutSideDismiss(true)
        (findViewById<View>(R.id.eg) as FrameLayout).setOnClickListener { dismiss() }
        anchorView = findViewById(R.id.ag)
        // The delayed start is launched from construction, not from showing.
        lifecycleScope.launch {
            delay(300)
            withContext(Dispatchers.Main){
                anchorView?.startAnimation(AnimationUtils.loadAnimation(context,R.anim.x))
            }
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onDismiss() {
        // Cancelling the scope also stops a pending delayed start if the guide closes within 300
        // ms, so the animation never begins on a dismissed view.
        lifecycleScope.cancel()
        anchorView?.clearAnimation()
        super.onDismiss()
    }
}
