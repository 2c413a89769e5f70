/*
 * Year-month value whose selection flag is passed to SelectBean, and the two-argument constructor
 * leaves it unselected.
 */
package bean

class MonthInfo(val year: Int, val month: Int,isSelect:Boolean):SelectBean(isSelect) {
    constructor(year: Int, month: Int) : this(year, month,false)
}
