/*
 * Holds one GradientDrawable with 2 dp corners, created by RoundedDrawableFactory on the first
 * read of drawable and reused afterwards.
 */
package utils

import android.graphics.drawable.GradientDrawable

object RoundedDrawableHolder {
    private val drawableLazy = lazy(RoundedDrawableFactory)

    private val drawable: GradientDrawable
        get() = drawableLazy.value

    internal object RoundedDrawableFactory : () -> GradientDrawable {
        override fun invoke(): GradientDrawable {
            return GradientDrawable().apply {
                shape = 0
                // Converted with the system density through dpToPx.
                cornerRadius = CommonUtils.dpToPx(2f).toFloat()
            }
        }
    }
}
