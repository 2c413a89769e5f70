package bean

/** A page whose list is a map, e.g. quotes keyed by "market|symbol". */
data class PageMapBean<out T>(val list: T?)
