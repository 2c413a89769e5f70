/*
 * Pairs a year with its month list and passes the selection state to SelectBean.
 */
package bean

/**
 * 年信息，包含具体的月数据
 */
class YearInfo : SelectBean {

    val year: Int

    val monthList: List<MonthInfo>

    /**
     * Without an isSelect argument, the year starts unselected.
     */
    constructor(year: Int, monthList: List<MonthInfo>) : super(false) {
        this.year = year
        this.monthList = monthList
    }

    constructor(year: Int, monthList: List<MonthInfo>, isSelect: Boolean) : super(isSelect) {
        this.year = year
        this.monthList = monthList
    }
}
