@file:JvmName("ContextExtensions")

package androidx.core.content

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * Obtains the styled attributes of the given style, runs [block] on them and recycles the array.
 */
public inline fun Context.withStyledAttributes(
  @StyleRes resId: Int,
  attrs: IntArray,
  block: TypedArray.() -> Unit
) {
  obtainStyledAttributes(resId, attrs).apply {
    block()
    // Recycling returns the array to a shared pool, so block must not keep a reference to it after
    // it returns.
    recycle()
  }
}

/**
 * Obtains the styled attributes for [set], runs [block] on them and recycles the array.
 */
public inline fun Context.withStyledAttributes(
  set: AttributeSet? = null,
  attrs: IntArray,
  @AttrRes defStyleAttr: Int = 0,
  @StyleRes defStyleRes: Int = 0,
  block: TypedArray.() -> Unit
) {
  obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes).apply {
    block()
    // As above, the array is valid only while block runs.
    recycle()
  }
}

/**
 * Looks up the system service of type [T] for this context.
 */
public inline fun <reified T : Any> Context.getSystemService(): T? =
  ContextCompat.getSystemService(this, T::class.java)
