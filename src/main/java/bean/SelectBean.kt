package bean

/** A list item that can be ticked. */
open class SelectBean(var isSelect: Boolean = false)
