/*
 * Binds watchlist rows in a draggable editing list: name, symbol, market tag, a divider, and three
 * icons driven by isWarning, putSort and isSelect. The payload overload redraws one of those icons
 * when the payload equals its view id. Each bind stores the row's layout position as a view tag
 * and attaches one shared attach-state listener. That listener starts a small endless wobble when
 * the row enters the window and clears it when the row leaves; even and odd positions rotate in
 * opposite directions.
 */
package adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import bean.OptionalsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class OptionalEditAdapter(data: MutableList<OptionalsBean>?) :
    BaseQuickAdapter<OptionalsBean, BaseViewHolder>(R.layout.X3, data),
    DraggableModule {

    /**
     * 创建正向旋转动画
     */
    private fun createForwardAnimation(): Animation {
        // Rotates between 0 and 0.5 degrees about the view's centre. CycleInterpolator(2f) makes
        // two swing cycles in each 1500 ms run, and repeatCount -1 repeats it without end.
        val animation =
            RotateAnimation(
                0f,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        animation.interpolator = CycleInterpolator(2f)
        animation.repeatCount = -1
        animation.duration = 1500
        animation.start()

        return animation
    }

    /**
     * 创建反向旋转动画
     */
    private fun createReverseAnimation(): Animation {
        // Same as the forward animation but starting at 0.5 degrees, so it swings opposite to the
        // neighbouring row.
        val animation =
            RotateAnimation(
                0.5f,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        animation.interpolator = CycleInterpolator(2f)
        animation.repeatCount = -1
        animation.duration = 1500
        animation.start()

        return animation
    }

    override fun convert(holder: BaseViewHolder, item: OptionalsBean) {
        // Prefers a non-blank quote name, else item.name, and passes the result through
        // nonBlankOr.
        holder.setText(
            R.id.kc,
            CommonUtils.nonBlankOr(
                context,
                if (!item.quote?.name.isNullOrBlank()) item.quote?.name else item.name
            )
        )
            .setText(R.id.mj, item.symbol)
            .setVisible(
                R.id.O0,
                if (holder.layoutPosition == data.lastIndex) {
                    false
                } else {
                    true
                }
            )

        CommonUtils.setMarketTag(holder.getView<TextView>(R.id.Ya), item.market)

        val ivWarning = holder.getView<ImageView>(R.id.Jc)
        if (item.isWarning) {
            ivWarning.setBackgroundResource(R.drawable.Ic)
        } else {
            ivWarning.setBackgroundResource(R.drawable.Jc)
        }

        val ivPutSort = holder.getView<ImageView>(R.id.mk)
        // Any putSort above zero shows fe; zero or negative shows ee.
        if (item.putSort > 0) {
            ivPutSort.setBackgroundResource(R.drawable.fe)
        } else {
            ivPutSort.setBackgroundResource(R.drawable.ee)
        }

        val ivCheck = holder.getView<ImageView>(R.id.hh)
        if (item.isSelect) {
            ivCheck.setBackgroundResource(R.drawable.rd)
        } else {
            ivCheck.setBackgroundResource(R.drawable.sd)
        }
        // The tag holds the position at bind time. After a drag it keeps the old value until the
        // row is rebound, so the wobble direction follows that stored position.
        holder.itemView.setTag(R.id.A8, holder.layoutPosition)
        // Removing first keeps a recycled view from collecting the same listener twice.
        holder.itemView.removeOnAttachStateChangeListener(attachListener)
        holder.itemView.addOnAttachStateChangeListener(attachListener)
    }

    override fun convert(holder: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
        for (payload in payloads) {
            if (payload == R.id.hh) {
                val ivCheck = holder.getView<ImageView>(R.id.hh)
                if (item.isSelect) {
                    ivCheck.setBackgroundResource(R.drawable.rd)
                } else {
                    ivCheck.setBackgroundResource(R.drawable.sd)
                }
            } else if (payload == R.id.Jc) {
                val ivWarning = holder.getView<ImageView>(R.id.Jc)
                if (item.isWarning) {
                    ivWarning.setBackgroundResource(R.drawable.Ic)
                } else {
                    ivWarning.setBackgroundResource(R.drawable.Jc)
                }
            } else if (payload == R.id.mk) {
                val ivPutSort = holder.getView<ImageView>(R.id.mk)
                if (item.putSort > 0) {
                    ivPutSort.setBackgroundResource(R.drawable.fe)
                } else {
                    ivPutSort.setBackgroundResource(R.drawable.ee)
                }
            }
        }
    }

    /**
     * 按条目位置的奇偶交替设置方向相反的摆动动画
     */
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // A missing tag gives -1, and such views get no animation.
            val index = v.getTag(R.id.A8)?.toString()?.toInt() ?: -1
            if (index >= 0) {
                if (index % 2 == 0) {
                    v.animation = createReverseAnimation()
                } else {
                    v.animation = createForwardAnimation()
                }
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.clearAnimation()
        }
    }
}
