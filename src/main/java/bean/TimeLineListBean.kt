/*
 * Pairs an optional KEntity list with nullable quote detail; @JvmField exposes both as plain Java
 * fields.
 */
package bean

import com.github.solnera.entities.KEntity
import kotlin.jvm.JvmField

data class TimeLineListBean(
        @JvmField var list: MutableList<KEntity>? = null,
        @JvmField var detail: QuoteBean?
)
