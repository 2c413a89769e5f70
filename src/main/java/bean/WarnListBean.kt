/*
 * Serializable wrapper around an optional list of WarnBean items.
 */
package bean

import java.io.Serializable

data class WarnListBean(val list: List<WarnBean>? = null):Serializable
