/*
 * Shows a RecyclerView adapter's items one at a time in a flipper that cycles through them.
 * Setting adapter moves the data observer from the old adapter to the new one and rebuilds the
 * children. Every later change the adapter reports rebuilds them again through fill.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewFlipper fed by a RecyclerView adapter: one child per item, rebuilt whenever the adapter
 * reports a change, shown in turn after startFlipping().
 */
class ViewsFlipper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    /**
     * Every change reported here leads to a full rebuild, whatever its range.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = fill()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = fill()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = fill()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = fill()
    }

    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field?.unregisterAdapterDataObserver(observer)
            field = value
            value?.registerAdapterDataObserver(observer)
            fill()
        }

    init {
        // Milliseconds between flips once flipping runs.
        flipInterval = 3000
    }

    /** 1 slides the items up; any other value slides them in from the right. */
    fun setOrientation(orientation: Int) {
        val vertical = orientation == 1
        // RELATIVE_TO_SELF makes 1f a whole item's height or width, so an item enters from one
        // size away and the old one leaves by one size the other way.
        inAnimation = slide(vertical, 1f, 0f)
        outAnimation = slide(vertical, 0f, -1f)
    }

    private fun slide(vertical: Boolean, from: Float, to: Float): Animation {
        val type = Animation.RELATIVE_TO_SELF
        return if (vertical) TranslateAnimation(type, 0f, type, 0f, type, from, type, to).apply { duration = 500 }
        else TranslateAnimation(type, from, type, to, type, 0f, type, 0f).apply { duration = 500 }
    }

    /**
     * Builds one freshly bound view holder per position. The shown index is put back only while it
     * still exists: showing child 2, it stays after a change to 5 items but not after a drop to 2.
     * With no adapter the flipper is left empty.
     */
    private fun fill() {
        val current = displayedChild
        removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val itemAdapter = adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
        for (position in 0 until itemAdapter.itemCount) {
            val holder = itemAdapter.createViewHolder(this, itemAdapter.getItemViewType(position))
            itemAdapter.bindViewHolder(holder, position)
            addView(holder.itemView)
        }
        if (current in 0 until childCount) displayedChild = current
    }
}
