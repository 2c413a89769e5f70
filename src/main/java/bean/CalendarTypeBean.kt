/*
 * Describes a selectable calendar entry; the short constructor passes false to SelectBean, so
 * entries start unselected.
 */
package bean

class CalendarTypeBean (
    val id: Int,
    val desc: String,
    val date: String,
    isSelect: Boolean
) : SelectBean(isSelect) {
    constructor(id: Int, desc: String, date: String) : this(id, desc, date, false)
}
